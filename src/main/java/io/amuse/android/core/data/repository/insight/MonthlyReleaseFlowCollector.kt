/*
 * Runs the monthly release request as a flow. It emits LOADING first, then runs the timed fetch on
 * the IO dispatcher. Any exception is turned into a FAILURE emission, and each state is forwarded
 * to the caller's collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class MonthlyReleaseFlowCollector(
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkStateHolder>
    ) {
        collector.emit(NetworkStateHolder(null, State.LOADING))

        // flowOn moves only the upstream fetch and the catch handler to IO, while collection into
        // the caller's collector stays in the caller's context.
        flow<NetworkStateHolder> {
            MonthlyReleaseTimeoutFetch(repository, artistId, upc)(this)
        }.catch { e ->
            MonthlyReleaseErrorHandler()(this, e)
        }.flowOn(Dispatchers.IO)
            .collect(MonthlyReleaseStateForwarder(collector))
    }
}
