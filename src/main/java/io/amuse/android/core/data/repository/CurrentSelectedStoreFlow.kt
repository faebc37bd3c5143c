/*
 * Turns an upstream flow of internal names into a flow of store entities by collecting the
 * upstream flow through a CurrentSelectedStoreCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentSelectedStoreFlow(private val flow: Flow<Any?>, private val repository: InsightOverviewRepository) :
    Flow<InsightStoreEntity?> {
    /**
     * Holds no state, so each collect call starts a new upstream collection with a new adapter.
     */
    override suspend fun collect(collector: FlowCollector<InsightStoreEntity?>) {
        return flow.collect(CurrentSelectedStoreCollector(collector, repository))
    }
}
