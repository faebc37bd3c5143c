/*
 * Removes one split artist from a track, picked by the index carried in a
 * SplitsAction.DeleteSplitsArtist action.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction

internal class DeleteSplitsArtistReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(it: Track): Track {
        // Filtering by index keeps the remaining entries in order. An index outside the list
        // removes nothing: index 3 on a two-entry list keeps both.
        return it.copy(
            trackSplits = it.trackSplits.filterIndexed { index, _ -> index != (action as SplitsAction.DeleteSplitsArtist).splitArtistIndex }
        )
    }
}
