/*
 * Loads the playlist card for one UPC and time period. It first publishes an empty loading
 * placeholder, then joins the repository's playlist data with its release playlist state. Each
 * pair is reshaped by transformPlaylists and handed to emitPlaylists.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsReleaseDetailViewModel.loadPlaylists(
    timePeriod: Long,
    upc: String
) {
    // The empty LOADING holder shows until the first combined value arrives.
    playlistsStateFlow.tryEmit(
        RestStateHolder(emptyList(), State.LOADING)
    )

    // combine waits for both flows to emit once, then emits again on every change. collectLatest
    // cancels an unfinished emit when a newer pair arrives, so this call suspends while the flows
    // stay active.
    combine(
        insightRepository.getPlaylists(
            timePeriod,
            null,
            upc,
            null,
            InsightFilterCategoryType.RELEASE_DETAIL
        ),
        insightRepository.releasePlaylistState
    ) { playlists: List<InsightRepository.PlaylistMappingData>, state: State ->
        transformPlaylists(playlists, state)
    }.collectLatest { holder ->
        emitPlaylists(holder)
    }
}
