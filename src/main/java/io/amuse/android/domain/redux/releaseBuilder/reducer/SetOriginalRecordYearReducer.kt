/*
 * Stores the originalYear from a TrackAction.SetOriginalRecordYear on the track and returns an
 * updated copy.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetOriginalRecordYearReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // The year is copied as given, with no range check.
        return rbTrackState.copy(
            originalRecordYear = (action as TrackAction.SetOriginalRecordYear).originalYear
        )
    }
}
