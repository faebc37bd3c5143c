package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal suspend fun InsightsReleaseDetailViewModel.collectNetworkState(
    networkStateHolder: NetworkStateHolder?
) {
    // tryEmit does not suspend; it returns false and drops the value if the flow's buffer is full.
    releaseTracksStateFlow.tryEmit(networkStateHolder)
}
