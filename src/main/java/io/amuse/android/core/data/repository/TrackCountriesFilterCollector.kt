/*
 * Forwards each value downstream only when it is a non-empty list, so empty lists never reach the
 * wrapped collector.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

class TrackCountriesFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<*>
        if (list.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
