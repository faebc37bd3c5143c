/*
 * Combines an artist's all-store header summary for this track with the repository's header state
 * and hands each combined result to the view model.
 */
package io.amuse.android.presentation.compose.insight.screen

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class MonitorSummaryHeaderLoader(
    private val viewModel: InsightsTrackDetailViewModel,
    private val isrc: String
) {
    suspend operator fun invoke(artistId: Long) {
        // This call suspends while collecting, and collectLatest cancels an unfinished emit when a
        // newer pair arrives.
        viewModel.insightRepository.getAllStoreSummaryHeader(artistId, isrc)
            .combine(viewModel.insightRepository.summaryHeaderState, MonitorSummaryHeaderCombiner(viewModel, isrc)::invoke)
            .collectLatest(MonitorSummaryHeaderCollector(viewModel)::invoke)
    }
}
