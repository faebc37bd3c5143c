/*
 * Produces the network-state sequence for fetching a track's country insights. It starts with a
 * LOADING marker, followed by whatever the fetch block or, on failure, the error block emits.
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

internal class PrepareAndPersistTrackCountryFlow(
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
) {
    // Forwards a loading state, then fetches the country breakdown on the IO dispatcher and forwards its result or error.
    suspend operator fun invoke(
        collector: FlowCollector<NetworkStateHolder>,
    ) {
        // This is emitted in the caller's context before the fetch starts, so loading shows up
        // even if the request fails at once.
        collector.emit(NetworkStateHolder(null, State.LOADING))
        // flowOn moves only the fetch and catch stages onto IO, and the final collect stays in the
        // caller's context. catch sees upstream exceptions only, not ones thrown by the collector.
        flow(countryFetchBlock(repository, artistId, isrc))
            .catch(countryErrorBlock())
            .flowOn(Dispatchers.IO)
            .collect(NetworkStateForwardingCollector(collector))
    }
}
