/*
 * Passes each store state from the inner fetch flow to an outer collector, rebuilding the holder
 * with the same data and state before emitting.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class StoresStateForwarder(
    private val collector: FlowCollector<RestStateHolder<List<StoreDto>>>,
) : FlowCollector<RestStateHolder<List<StoreDto>>> {
    override suspend fun emit(value: RestStateHolder<List<StoreDto>>) {
        collector.emit(RestStateHolder(value.holder, value.state))
    }
}
