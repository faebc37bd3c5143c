/*
 * Loads the source-of-streams chart for one UPC and time period. It publishes an empty loading
 * placeholder, then joins the same playlist data and release playlist state used by loadPlaylists.
 * transformSourceOfStreams reduces each pair, and emitSourceOfStreams publishes the result.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsReleaseDetailViewModel.loadSourceOfStreams(
    timePeriod: Long,
    upc: String
) {
    // The empty LOADING holder shows until the first combined value arrives.
    sourceOfStreamsState.tryEmit(
        RestStateHolder(emptyList(), State.LOADING)
    )

    // combine waits for both flows to emit once, then emits again on every change. collectLatest
    // drops stale work when a newer pair arrives, so this call suspends while the flows stay
    // active.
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
        transformSourceOfStreams(playlists, state)
    }.collectLatest { holder ->
        emitSourceOfStreams(holder)
    }
}
