/*
 * Publishes on isAllStoresState whether the selected store is the aggregate one, judged by its
 * internal name.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

internal fun InsightsMusicViewModel.emitIsAllStoresState(it: InsightStoreEntity?) {
    // A null store makes the comparison null == "all_stores", so false is emitted.
    isAllStoresState.tryEmit(it?.internalName == "all_stores")
}
