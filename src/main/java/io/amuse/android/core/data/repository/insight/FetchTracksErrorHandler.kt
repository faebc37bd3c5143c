/*
 * Turns a failed fetch into a logged error and a FAILURE state with no payload, emitted on
 * whichever collector it is called on.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FetchTracksErrorHandler {

    suspend fun FlowCollector<NetworkStateHolder>.handleError(e: Throwable) {
        Timber.e(e.message)
        emit(NetworkStateHolder(null, State.FAILURE))
    }
}
