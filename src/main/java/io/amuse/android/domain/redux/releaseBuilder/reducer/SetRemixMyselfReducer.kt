/*
 * Sets the track's remixedMyself value from a TrackAction.SetRemixMyself action and returns the
 * updated copy.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetRemixMyselfReducer(private val action: RBAction) : (Track) -> Track {

    /**
     * The action must be SetRemixMyself, or the cast throws when invoked.
     */
    override fun invoke(rbTrackState: Track): Track =
        rbTrackState.copy(
            remixedMyself = (action as TrackAction.SetRemixMyself).remixedMyself
        )
}
