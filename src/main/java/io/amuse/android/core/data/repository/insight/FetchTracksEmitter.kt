/*
 * Forwards each emitted network state to a wrapped collector, rebuilding the holder from the same
 * payload and state before passing it on.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

class FetchTracksEmitter(private val collector: FlowCollector<NetworkStateHolder>) :
    FlowCollector<NetworkStateHolder> {

    override suspend fun emit(value: NetworkStateHolder) {
        collector.emit(NetworkStateHolder(value.holder, value.state))
    }
}
