/*
 * Copies the year from a TrackAction.SetRemasterYear action into the track's remasteredYear field.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetRemasterYearReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(it: Track): Track {
        // Note the name change: the action's remasterYear goes into remasteredYear. Every other
        // field is kept.
        return it.copy(
            remasteredYear = (action as TrackAction.SetRemasterYear).remasterYear,
        )
    }
}
