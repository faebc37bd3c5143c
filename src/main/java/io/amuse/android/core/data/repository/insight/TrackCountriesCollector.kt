/*
 * Forwards country chart lists downstream unchanged but drops empty ones, so the downstream
 * collector never gets an empty list from here.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.FlowCollector

internal class TrackCountriesCollector(
    private val collector: FlowCollector<List<InsightChartEntry>>,
) : FlowCollector<List<InsightChartEntry>> {

    override suspend fun emit(value: List<InsightChartEntry>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
