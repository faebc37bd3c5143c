/*
 * Forwards each combined playlist result into the view model's playlists flow, repackaging the
 * RestStateHolder's items and state unchanged as a NetworkStateHolder.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel

class MonitorPlaylistsCollector(private val model: InsightsTrackDetailViewModel) {
    suspend operator fun invoke(event: RestStateHolder<List<ItemHolder>>) {
        model.playlistsStateFlow.tryEmit(NetworkStateHolder(event.holder, event.state))
    }
}
