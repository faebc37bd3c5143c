/*
 * Wraps a downstream collector so that each upstream value is cast to String and swapped for the
 * store entity that the insight stores DAO returns for that internal name.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentSelectedStoreCollector(
    private val collector: FlowCollector<InsightStoreEntity?>,
    private val repository: InsightOverviewRepository,
) : FlowCollector<Any?> {
    /**
     * Each emit suspends until the downstream emit returns, so upstream values reach the
     * downstream collector one at a time and in order.
     */
    override suspend fun emit(value: Any?) {
        return collector
            .emit(
                repository.insightStoresDao.getStoreFromInternalName(value as String),
            )
    }
}
