/*
 * Maps each list of store entities to release store stats for one latest release, then forwards
 * the result to the wrapped collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.domain.model.insight.release.LatestRelease
import io.amuse.android.domain.model.insight.release.toLatestReleaseStatsStoreEntity
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredStoreStatsCollector(
    private val collector: FlowCollector<List<ReleaseStoreStatsEntity>>,
    private val latestRelease: LatestRelease,
) : FlowCollector<List<InsightStoreEntity>> {
    override suspend fun emit(value: List<InsightStoreEntity>) {
        // The aggregate entry whose internalName is "all_stores" is dropped before mapping, so an
        // empty or aggregate-only list still emits an empty list.
        collector.emit(
            value
                .filter { store -> store.internalName != "all_stores" }
                .map { store -> latestRelease.toLatestReleaseStatsStoreEntity(store) },
        )
    }
}
