/*
 * Regroups each emitted list of daily rows by display name, resamples each group through the date
 * range, and emits one entry per store kept by the selection filter.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.DateRangeType
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedDailiesCollector(
    private val collector: FlowCollector<Map<String, List<InsightDailyEntity>>>,
    private val stores: List<InsightStoreEntity>,
    private val currentDateRange: DateRangeType,
    private val selectedStore: String?
) : FlowCollector<List<InsightDailyEntity>> {
    override suspend fun emit(value: List<InsightDailyEntity>) {
        val grouped = value.groupBy { it.displayName }
            .mapValues { (_, entities) ->
                currentDateRange.sampleTransformer?.invoke(entities)
            }
        collector.emit(
            stores
                .let { stores ->
                    selectedStore?.let { selectedStore ->
                        stores.filter { it.internalName == selectedStore }
                    } ?: stores.filter { it.internalName != "all_stores" }
                }
                .associate { store ->
                    store.displayName to (grouped[store.displayName] ?: emptyList())
                }
        )
    }
}
