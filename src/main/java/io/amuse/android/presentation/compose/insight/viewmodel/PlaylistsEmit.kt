/*
 * Publishes the playlists holder to playlistsStateFlow without suspending, and the tryEmit result
 * is not checked.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal fun InsightsTrackDetailViewModel.emitPlaylists(networkStateHolder: NetworkStateHolder) {
    playlistsStateFlow.tryEmit(networkStateHolder)
}
