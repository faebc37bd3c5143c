/*
 * Publishes true only when the selected store entity's internalName is "all_stores". A null entity
 * yields false.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

internal class MonitorIsCurrentlyAllStoresCollector(
    private val viewModel: InsightsReleaseDetailViewModel
) {
    suspend operator fun invoke(it: InsightStoreEntity?) {
        viewModel.isAllStoresState.tryEmit(it?.internalName == "all_stores")
    }
}
