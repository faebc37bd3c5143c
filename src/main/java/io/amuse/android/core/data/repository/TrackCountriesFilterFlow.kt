/*
 * Wraps an upstream flow of country lists so that every collection passes through
 * TrackCountriesFilterCollector, which drops empty lists; each collect call collects upstream
 * again.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackCountriesFilterFlow(
    private val upstream: Flow<List<InsightCountryEntity>>,
) : Flow<List<InsightCountryEntity>> {
    override suspend fun collect(collector: FlowCollector<List<InsightCountryEntity>>) {
        upstream.collect(TrackCountriesFilterCollector(collector))
    }
}
