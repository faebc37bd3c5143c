/*
 * Wraps an upstream flow of country stats lists so that each collection goes through
 * ReleaseCountriesFilterCollector, which drops empty lists before they reach the downstream
 * collector.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseCountriesFilter(
    private val upstream: Flow<List<CountryReleaseStatsMappingData?>>,
) : Flow<List<CountryReleaseStatsMappingData?>> {
    override suspend fun collect(collector: FlowCollector<List<CountryReleaseStatsMappingData?>>) {
        upstream.collect(ReleaseCountriesFilterCollector(collector))
    }
}
