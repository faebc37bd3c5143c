/*
 * Assigns a refresh State to playlistRefreshState, replacing the previously held value.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.State

internal suspend fun InsightsReleaseDetailViewModel.collectPlaylistRefreshState(
    refreshState: State
) {
    playlistRefreshState.value = refreshState
}
