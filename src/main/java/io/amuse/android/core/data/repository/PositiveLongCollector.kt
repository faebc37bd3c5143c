/*
 * Forwards a number downstream only when its long value is above zero.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveLongCollector(private val collector: FlowCollector<Number>) :
    FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // toLong truncates first, so 0.9 becomes 0 and is dropped.
        if (value.toLong() > 0L) {
            collector.emit(value)
        }
    }
}
