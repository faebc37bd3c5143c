/*
 * Reports whether the selected store is the all-stores entry.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

internal fun InsightsReleaseDetailViewModel.emitIsCurrentlyAllStores(entity: InsightStoreEntity?) {
    // A null entity gives false.
    isAllStoresState().tryEmit(entity?.internalName == "all_stores")
}
