/*
 * Assigns a refresh State to artistTracksRefreshState, replacing the value held before.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.State

internal suspend fun InsightsReleaseDetailViewModel.collectArtistTracksRefreshState(
    refreshState: State
) {
    artistTracksRefreshState.value = refreshState
}
