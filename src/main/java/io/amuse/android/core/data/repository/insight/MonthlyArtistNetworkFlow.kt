/*
 * Emits LOADING, then runs the network call inside an inner flow and relays its single outcome to
 * the caller's collector. The catch step routes exceptions, such as the failed cast on timeout, to
 * the error handler's FAILURE emission.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class MonthlyArtistNetworkFlow(
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<NetworkStateHolder>) {
        // LOADING is emitted on the caller's context before any network work starts.
        flowCollector.emit(NetworkStateHolder(holder = null, state = State.LOADING))

        // flowOn moves the call and the catch step onto the IO dispatcher, while collection stays
        // on the caller's context.
        flow {
            MonthlyArtistNetworkCall(repository, artistId).invoke(flowCollector = this)
        }.catch { throwable ->
            MonthlyArtistFlowErrorHandler().invoke(flowCollector = this, throwable)
        }.flowOn(Dispatchers.IO)
            .collect(
                NetworkStateHolderForwarder(flowCollector = flowCollector)
            )
    }
}
