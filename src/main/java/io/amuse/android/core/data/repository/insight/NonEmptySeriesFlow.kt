/*
 * Wraps a flow of lists so its collectors get no empty list: each collection routes the upstream
 * through NonEmptySeriesCollector.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptySeriesFlow<T>(private val upstream: Flow<List<T>>) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        upstream.collect(NonEmptySeriesCollector(collector))
    }
}
