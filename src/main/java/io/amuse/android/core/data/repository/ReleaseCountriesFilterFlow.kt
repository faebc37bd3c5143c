/*
 * Wraps a country-list flow so that every collection runs the source through
 * ReleaseCountriesFilterCollector, which drops empty lists and forwards the rest unchanged.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReleaseCountriesFilterFlow(
    private val source: Flow<List<InsightCountryEntity>>,
) : Flow<List<InsightCountryEntity>> {
    override suspend fun collect(collector: FlowCollector<List<InsightCountryEntity>>) {
        source.collect(ReleaseCountriesFilterCollector(collector))
    }
}
