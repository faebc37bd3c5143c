/*
 * Builds the Top Releases card for one period. The repository's releases are merged with a refresh
 * state, mapped to item holders, cut to the three with the most streams, and pushed to the view
 * model's card flow. applyReleaseRefreshState writes to the second combined source, so a change in
 * refresh status re-runs the combine with the latest releases.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.ReleaseItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Top Releases card collector.
 *
 * Combines the raw [InsightOverviewRepository.getReleases] flow with
 * [InsightsMusicViewModel.releaseRefreshState] and re-emits a [NetworkStateHolder]
 * with the three most streamed releases onto [InsightsMusicViewModel.topReleasesStateFlow].
 */
internal suspend fun InsightsMusicViewModel.collectTopReleases(period: Long) {
    // combine emits nothing until both sources have emitted once, then re-runs on each new value
    // from either. For example, streams 5, 0, 12, 7, 3 lose the 0, sort to 12, 7, 5, 3, and keep
    // 12, 7, 5.
    combine(
        insightOverviewRepository.getReleases(period),
        releaseRefreshState
    ) { releases, releaseState ->
        NetworkStateHolder(
            holder = releases
                .asSequence()
                .map { it.toReleaseItemHolder(this@collectTopReleases) }
                .filter { it.streams > 0 }
                .sortedByDescending { it.streams }
                .take(3)
                .map { it.toReleaseCardItem() }
                .toList(),
            state = releaseState
        )
    }.collectLatest {
        // collectLatest drops an unfinished earlier emission when a newer combined value arrives.
        topReleasesStateFlow.tryEmit(it)
    }
}

internal fun InsightsMusicViewModel.applyReleaseRefreshState(state: State) {
    releaseRefreshState.value = state
}

/**
 * A release with no period for the store gets 0 streams, so the positive-streams filter removes
 * it.
 */
private fun InsightOverviewRepository.ReleasesMappingData.toReleaseItemHolder(viewModel: InsightsMusicViewModel) =
    ReleaseItemHolder(
        title = insightRelease.title ?: viewModel.application.getString(R.string.amuse_app_insights_untitled),
        streams = insightPeriodForStore?.currentPeriod ?: 0,
        captions = listOf(
            "${insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L} ${viewModel.application.resources.getString(R.string.insight_streams)}"
        ),
        coverArtUrl = insightRelease.coverArt,
        upc = insightRelease.upc
    )

/**
 * The cover art URL is passed through unchanged and may stay null.
 */
private fun ReleaseItemHolder.toReleaseCardItem() = ItemHolder(
    title = this.title,
    captions = this.captions,
    upc = this.upc,
    coverArtUrl = this.coverArtUrl
)
