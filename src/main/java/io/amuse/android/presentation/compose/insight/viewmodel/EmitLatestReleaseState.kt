/*
 * Forwards a combined latest-release holder to latestReleaseStateFlow; loadLatestRelease hands
 * this to collectLatest as its action for each value.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal fun InsightsMusicViewModel.emitLatestReleaseState(
    financeStateHolder: NetworkStateHolder,
) {
    latestReleaseStateFlow.tryEmit(financeStateHolder)
}
