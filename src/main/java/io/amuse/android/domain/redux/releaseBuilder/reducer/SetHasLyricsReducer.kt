/*
 * Sets the track's hasLyrics flag from a TrackAction.SetHasLyrics action and leaves every other
 * field unchanged.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetHasLyricsReducer(private val action: RBAction) : (Track) -> Track {

    /**
     * The cast runs on each call, not at construction, so a wrong action fails only here.
     */
    override fun invoke(rbTrackState: Track): Track =
        rbTrackState.copy(hasLyrics = (action as TrackAction.SetHasLyrics).hasLyrics)
}
