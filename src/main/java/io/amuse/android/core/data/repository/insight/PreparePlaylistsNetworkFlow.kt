/*
 * Emits LOADING, then runs the playlist network flow on the IO dispatcher, hands its failures to
 * PlaylistErrorHandler and forwards its results through NetworkStateCollector to this collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<NetworkStateHolder>.preparePlaylistsNetworkFlow(
    repository: InsightOverviewRepository,
    artistId: Long,
) {
    // LOADING, with no holder, is emitted before any network work starts.
    emit(NetworkStateHolder(null, State.LOADING))

    flow<NetworkStateHolder> { PlaylistNetworkFlow(repository, artistId).collect(this) }
        .catch { PlaylistErrorHandler().handle(this, it) }
        .flowOn(Dispatchers.IO)
        .collect(NetworkStateCollector(this))
}
