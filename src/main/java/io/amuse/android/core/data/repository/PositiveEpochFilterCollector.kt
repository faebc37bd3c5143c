/*
 * Passes to the wrapped collector only instants after the Unix epoch; one at 0 ms or before is
 * dropped.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

internal class PositiveEpochFilterCollector(
    private val collector: FlowCollector<Instant>
) : FlowCollector<Instant> {

    override suspend fun emit(value: Instant) {
        if (value.toEpochMilliseconds() > 0) {
            collector.emit(value)
        }
    }
}
