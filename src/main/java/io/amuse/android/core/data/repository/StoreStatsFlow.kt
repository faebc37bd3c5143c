/*
 * Exposes release store stats as a cold flow derived from a flow of store entities. Each collect
 * subscribes to the source anew and routes every list through the filtering collector, so nothing
 * runs until collected.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.domain.model.insight.release.LatestRelease
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoreStatsFlow(
    private val source: Flow<List<InsightStoreEntity>>,
    private val latestRelease: LatestRelease,
) : Flow<List<ReleaseStoreStatsEntity>> {
    override suspend fun collect(collector: FlowCollector<List<ReleaseStoreStatsEntity>>) {
        source.collect(FilteredStoreStatsCollector(collector, latestRelease))
    }
}
