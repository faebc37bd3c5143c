/*
 * Adapts a flow of store insight lists so that each list reaches the downstream collector as
 * latest-release stats entries for one release.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.release.LatestRelease
import io.amuse.android.domain.model.insight.release.toLatestReleaseStatsStoreEntity
import kotlinx.coroutines.flow.FlowCollector

class LatestReleaseStatsCollector(
    private val collector: FlowCollector<Any?>,
    private val release: LatestRelease
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as List<InsightStoreEntity>)
                .filter { it.internalName != "all_stores" }
                .map { release.toLatestReleaseStatsStoreEntity(it) }
        )
    }
}
