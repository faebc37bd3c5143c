/*
 * Publishes true to isAllStoresState only when the store's internalName is "all_stores"; a null
 * store gives false.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

private suspend fun InsightsTrackDetailViewModel.monitorIsCurrentlyAllStores(insightStore: InsightStoreEntity?) {
    isAllStoresState.tryEmit(insightStore?.internalName == "all_stores")
}
