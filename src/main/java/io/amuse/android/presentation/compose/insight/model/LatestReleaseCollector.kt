/*
 * Publishes latest-release data for the chosen date range into the view model's
 * latestReleaseStateFlow. It first sends a LOADING holder with an empty list. It then merges the
 * repository's release list with its request state, so every update of either one yields a fresh
 * holder.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.R
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class LatestReleaseCollector(
    private val viewModel: InsightsMusicViewModel
) {

    suspend operator fun invoke(dateRangeOrdinal: Long) {
        viewModel.latestReleaseStateFlow.tryEmit(
            RestStateHolder(
                emptyList(),
                State.LOADING
            )
        )
        // combine only emits after both flows have emitted once, so the LOADING holder stays in
        // place until then.
        combine(
            viewModel
                .insightRepository
                .getLatestRelease(
                    dateRangeOrdinal,
                    viewModel.application.resources.getString(R.string.insight_streams)
                ),
            viewModel
                .insightRepository
                .getLatestReleasesState()
        ) { _releases, _state ->
            RestStateHolder(
                _releases,
                _state
            )
        }.collectLatest {
            viewModel.latestReleaseStateFlow.tryEmit(it)
        }
    }
}
