/*
 * Wraps a source flow so that collecting it sends every emitted value through a
 * ReleaseStatsRepositoryCollector built with the repository.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReleaseStatsRepositoryFlow(
    private val sourceFlow: Flow<*>,
    private val repository: InsightOverviewRepository
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        sourceFlow.collect(ReleaseStatsRepositoryCollector(collector, repository))
    }
}
