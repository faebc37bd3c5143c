/*
 * Cold flow that groups the upstream lists of daily rows into a per-store map: each collect call
 * collects the upstream again and passes every list through a new GroupedDailiesCollector with the
 * store list, range and selection.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.DateRangeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedDailiesFlow(
    private val upstream: Flow<List<InsightDailyEntity>>,
    private val stores: List<InsightStoreEntity>,
    private val currentDateRange: DateRangeType,
    private val selectedStore: String?
) : Flow<Map<String, List<InsightDailyEntity>>> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<InsightDailyEntity>>>) {
        upstream.collect(GroupedDailiesCollector(collector, stores, currentDateRange, selectedStore))
    }
}
