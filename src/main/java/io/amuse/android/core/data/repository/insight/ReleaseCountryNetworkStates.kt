/*
 * Emits a loading state with no payload, then relays every NetworkStateHolder from the country
 * network block, with exceptions handled by the shared error handler.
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

suspend fun FlowCollector<NetworkStateHolder>.releaseCountryNetworkStates(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
) {
    emit(NetworkStateHolder(null, State.LOADING))
    // flowOn moves only the block and catch onto the IO dispatcher, so the outer emit stays in the
    // caller's context.
    flow(releaseCountryBlock(repository, artistId, upc)).catch(releaseCountryErrorHandler()).flowOn(Dispatchers.IO)
        .collect {
            emit(it)
        }
}
