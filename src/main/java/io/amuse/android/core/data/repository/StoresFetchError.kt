/*
 * Logs a store-fetch error and reports it downstream as a failure state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<RestStateHolder<List<StoreDto>?>>.emitStoresError(e: Throwable) {
    Timber.e(e.message)
    // Emitting here, not rethrowing, lets the flow finish normally for its collector.
    emit(RestStateHolder(null, State.FAILURE))
}
