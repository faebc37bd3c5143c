/*
 * Logs the throwable's message through Timber, then emits a FAILURE holder with no payload, so the
 * collector sees an error as a failed state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CountryNetworkErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>, e: Throwable) {
        Timber.e(e.message)
        collector.emit(NetworkStateHolder(null, State.FAILURE))
    }
}
