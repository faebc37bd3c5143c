/*
 * Cold flow that, on each collect, runs the upstream through PositiveEpochFilterCollector so only
 * post-epoch instants reach the caller.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

internal class PositiveEpochFilterFlow(private val upstream: Flow<Instant>) : Flow<Instant> {
    override suspend fun collect(collector: FlowCollector<Instant>) {
        upstream.collect(PositiveEpochFilterCollector(collector))
    }
}
