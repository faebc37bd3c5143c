/*
 * Publishes whether the given store is the all_stores entry; a null store counts as false.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

internal suspend fun InsightsTrackDetailViewModel.monitorIsCurrentlyAllStores(store: InsightStoreEntity?) {
    isAllStoresState.tryEmit(store?.internalName == "all_stores")
}
