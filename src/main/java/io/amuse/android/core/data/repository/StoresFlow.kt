/*
 * Wires the store fetch into the caller's flow so errors become a failure state and each state
 * reaches the outer collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<RestStateHolder<List<StoreDto>>>.collectStores(
    repository: InsightRepository,
    artistId: Long,
) {
    // flowOn moves the fetch and catch handler to IO, while forwarding still runs in the caller's
    // context.
    flow { emitFetchedStores(repository, artistId) }
        .catch { emitStoresError(it) }
        .flowOn(Dispatchers.IO)
        .collect(StoresStateForwarder(this))
}
