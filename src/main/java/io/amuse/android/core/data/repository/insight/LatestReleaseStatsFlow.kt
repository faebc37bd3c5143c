/*
 * Wraps a source flow so that each value it emits passes through a LatestReleaseStatsCollector,
 * which turns store lists into stats for the given release.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.release.LatestRelease
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestReleaseStatsFlow(
    private val sourceFlow: Flow<*>,
    private val release: LatestRelease
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        sourceFlow.collect(LatestReleaseStatsCollector(collector, release))
    }
}
