/*
 * Adapts a flow of split DTO lists into a flow of nullable Split lists by wrapping each downstream
 * collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.split.Split
import io.amuse.android.data.network.model.split.SplitDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserRepositoryMonitorUserAndSplitsMap(
    private val upstream: Flow<List<SplitDto>>
) : Flow<List<Split?>> {

    /**
     * Each collect call starts its own collection of the upstream flow, so nothing is shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<Split?>>) {
        upstream.collect(
            UserRepositoryMonitorUserAndSplitsMapCollector(
                collector
            )
        )
    }
}
