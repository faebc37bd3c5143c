/*
 * Passes each list on to the wrapped collector unless it is empty; empty lists are dropped
 * silently.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptySeriesCollector<T>(private val downstream: FlowCollector<List<T>>) :
    FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
