/*
 * Given an artist id, streams the store summary header for this isrc and pairs each emission with
 * the latest track refresh state.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SummaryHeaderMonitor(
    private val viewModel: InsightsTrackDetailViewModel,
    private val isrc: String
) : suspend (Long) -> Unit {

    override suspend fun invoke(artistId: Long) {
        viewModel.insightOverviewRepository.getAllStoreSummaryHeader(artistId = artistId, isrc = isrc)
            .combine(
                viewModel.artistTracksRefreshState,
                SummaryHeaderCombiner(viewModel, isrc)
            )
            .collectLatest(SummaryHeaderCollector(viewModel))
    }
}
