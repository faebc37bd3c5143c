/*
 * Loads one store's latest release into latestReleaseStateFlow. It shows an empty LOADING holder
 * first. Then it merges the repository flow with releaseRefreshState, so either source updates the
 * screen.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.R
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsMusicViewModel.loadLatestRelease(storeId: Long) {
    // The screen shows loading until the repository flow and the refresh state have each emitted,
    // because combine waits for both.
    latestReleaseStateFlow.tryEmit(NetworkStateHolder(emptyList<ItemHolder>(), State.LOADING))
    // The string is resolved once per call, before collection starts, and is passed unchanged to
    // the repository.
    val streams = application.resources.getString(R.string.insight_streams)
    combine(
        insightOverviewRepository.getLatestRelease(storeId, streams),
        releaseRefreshState,
        ::combineLatestReleaseStates,
    )
        .collectLatest(::emitLatestReleaseState)
}
