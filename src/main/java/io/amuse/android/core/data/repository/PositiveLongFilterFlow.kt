/*
 * Filters a number flow so that only values with a positive long conversion pass, using a
 * PositiveLongCollector for each collection.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PositiveLongFilterFlow(private val upstream: Flow<Number>) : Flow<Number> {
    override suspend fun collect(collector: FlowCollector<Number>) =
        upstream.collect(PositiveLongCollector(collector))
}
