/*
 * Handles a failure by logging the throwable's message and emitting a FAILURE holder with no
 * payload to the collector it extends.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PrepareAndPersistDailyErrorHandler {
    suspend operator fun FlowCollector<NetworkStateHolder>.invoke(throwable: Throwable) {
        Timber.e(throwable.message)
        emit(NetworkStateHolder(holder = null, state = State.FAILURE))
    }
}
