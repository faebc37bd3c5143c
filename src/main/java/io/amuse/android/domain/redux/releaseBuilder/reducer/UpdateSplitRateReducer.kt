/*
 * Changes the rate of one split artist, chosen by the index in a SplitsAction.UpdateSplits action,
 * and keeps every other split as it is.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction

internal class UpdateSplitRateReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(rbTrackState: Track): Track {

        return rbTrackState.copy(
            trackSplits = rbTrackState.trackSplits.mapIndexed { i, artist ->
                if (i == (action as SplitsAction.UpdateSplits).splitUserIndex)
                    artist.copy(
                        rate = action.rate
                    )
                else artist
            }
        )
    }
}
