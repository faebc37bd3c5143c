/*
 * Sets the shared playlist state to LOADING and makes no request itself.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

private suspend fun InsightRepository.markPlaylistsLoading() {
    _playlistState.value = State.LOADING
}
