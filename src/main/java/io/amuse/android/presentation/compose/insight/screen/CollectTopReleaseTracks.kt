/*
 * Combines the repository's tracks for this track and UPC with the shared release-tracks state,
 * passing each merged value to the view model's collector.
 */
package io.amuse.android.presentation.compose.insight.screen

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsReleaseDetailViewModel.collectTopReleaseTracks(trackId: Long, upc: String) {
    // Nothing is emitted until both flows have emitted once, and collectLatest cancels unfinished
    // collector work whenever a newer combination arrives.
    combine(
        insightRepository.getTracks(trackId, upc = upc),
        insightRepository.releaseTracksState,
        releaseTracksCombiner(),
    ).collectLatest(releaseTracksCollector())
}
