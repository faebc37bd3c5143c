/*
 * Turns any exception from the monthly-artist flow into a logged message plus a FAILURE state with
 * no payload, so collectors get a result instead of an exception.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MonthlyArtistFlowErrorHandler() {

    suspend operator fun invoke(flowCollector: FlowCollector<NetworkStateHolder>, throwable: Throwable) {
        Timber.e(throwable.message)
        flowCollector.emit(NetworkStateHolder(holder = null, state = State.FAILURE))
    }
}
