/*
 * Fetches stores within thirty seconds and emits one state: SUCCESS with the list, or FAILURE
 * without data on a null result.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal suspend fun FlowCollector<RestStateHolder<List<StoreDto>>>.emitFetchedStores(
    repository: InsightRepository,
    artistId: Long,
) {
    // Only the timeout becomes null; other exceptions propagate to the catch in collectStores.
    val stores = withTimeoutOrNull(timeout = 30.seconds) {
        repository.fetchStores(artistId)
    }
    if (stores != null) {
        emit(RestStateHolder(stores, State.SUCCESS))
    } else {
        emit(RestStateHolder(null, State.FAILURE))
    }
}
