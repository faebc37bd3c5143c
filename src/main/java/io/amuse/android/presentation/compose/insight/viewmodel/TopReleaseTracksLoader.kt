/*
 * Merges tracks from the overview and release repositories for one release through
 * TopReleaseTracksMapper, and passes each result to collectNetworkState.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsReleaseDetailViewModel.loadTopReleaseTracks(
    releaseId: Long,
    upc: String
) {
    // combine emits only after both flows have produced a first value, and collectLatest drops any
    // unfinished handling when newer data arrives.
    combine(
        // The isrc parameter of getTracks keeps its default value
        insightOverviewRepository.getTracks(artistId = releaseId, upc = upc),
        insightReleaseRepository.prepareAndPersistReleaseTracks(artistId = releaseId, upc = upc),
        TopReleaseTracksMapper(this)
    ).collectLatest { holder ->
        collectNetworkState(holder)
    }
}
