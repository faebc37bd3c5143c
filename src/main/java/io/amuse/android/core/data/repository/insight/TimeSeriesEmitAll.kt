/*
 * Emits every list from the given flow into this collector, in order, and suspends until that flow
 * completes.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<TimeSeriesData>>.emitTimeSeries(
    flow: Flow<List<TimeSeriesData>>
) {
    emitAll(flow)
}
