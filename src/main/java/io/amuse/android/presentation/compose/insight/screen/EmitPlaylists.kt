/*
 * Republishes a playlist result on the view model's playlists flow, copying its items and load
 * state into a NetworkStateHolder.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel

internal fun InsightsReleaseDetailViewModel.emitPlaylists(
    holder: RestStateHolder<List<ItemHolder>>
) {
    // tryEmit does not suspend, and its Boolean result is not checked here.
    playlistsStateFlow.tryEmit(NetworkStateHolder(holder.holder, holder.state))
}
