/*
 * Presents an upstream flow of country chart lists with empty lists skipped by wrapping every
 * downstream collector in a TrackCountriesCollector.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackCountriesFlow(
    private val upstream: Flow<List<InsightChartEntry>>,
) : Flow<List<InsightChartEntry>> {

    override suspend fun collect(collector: FlowCollector<List<InsightChartEntry>>) {
        upstream.collect(TrackCountriesCollector(collector))
    }
}
