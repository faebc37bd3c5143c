package io.amuse.android.presentation.compose.insight.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Runs until cancelled, since collectLatest only returns when the combined flow completes; call it
 * from a coroutine scoped to the view model.
 */
internal suspend fun InsightsReleaseDetailViewModel.loadTopReleaseTracks(
    releaseId: Long,
    upc: String
) {
    // combine emits nothing until both flows have emitted once, so tracks appear only after the
    // persist flow produces a value.
    combine(
        // The second parameter of getTracks keeps its default value
        insightOverviewRepository.getTracks(key = releaseId, period = upc),
        insightReleaseRepository.prepareAndPersistReleaseTracks(id = releaseId, period = upc)
    ) { networkState, _ ->
        networkState
    }.collectLatest { holder ->
        collectNetworkState(holder)
    }
}
