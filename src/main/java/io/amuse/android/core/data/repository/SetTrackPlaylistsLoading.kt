/*
 * Sets the shared track-playlist state to LOADING; storeTrackPlaylists later overwrites it with
 * the response state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

internal fun InsightRepository.setTrackPlaylistsLoading() {
    _trackPlaylistState.value = State.LOADING
}
