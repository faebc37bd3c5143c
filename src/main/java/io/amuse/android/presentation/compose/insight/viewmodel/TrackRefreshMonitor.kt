/*
 * Stores each refresh State in artistTracksRefreshState, which SummaryHeaderMonitor combines with
 * the summary header stream.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.State

internal class TrackRefreshMonitor(private val viewModel: InsightsTrackDetailViewModel) :
    suspend (State) -> Unit {

    override suspend fun invoke(state: State) {
        viewModel.artistTracksRefreshState.value = state
    }
}
