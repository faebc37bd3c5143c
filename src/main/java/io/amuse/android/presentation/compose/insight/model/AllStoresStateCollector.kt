/*
 * Publishes to the view model's isAllStoresState whether a given store is the all-stores entry.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel

class AllStoresStateCollector(
    private val viewModel: InsightsMusicViewModel
) {
    operator suspend fun invoke(store: InsightStoreEntity?) {
        // A null store yields false, because the safe call makes the comparison null against the
        // name.
        viewModel.isAllStoresState.tryEmit(
            store?.internalName == "all_stores"
        )
    }
}
