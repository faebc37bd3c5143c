/*
 * Lets the view model be passed as a suspend callback that stores each received State in its
 * artistTracksRefreshState value.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.State

internal class ArtistTracksRefreshStateSetter(
    private val viewModel: InsightsMusicViewModel
) : suspend (State) -> Unit {
    override suspend fun invoke(state: State) {
        // Each call overwrites the previous state, so the latest call wins.
        viewModel.artistTracksRefreshState.value = state
    }
}
