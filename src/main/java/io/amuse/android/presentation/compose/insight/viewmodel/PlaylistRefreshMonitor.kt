/*
 * Copies each refresh State it is given into the view model's playlistRefreshState, so observers
 * of that value see the latest one.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.State

internal class PlaylistRefreshMonitor(private val viewModel: InsightsTrackDetailViewModel) :
    suspend (State) -> Unit {

    override suspend fun invoke(state: State) {
        viewModel.playlistRefreshState.value = state
    }
}
