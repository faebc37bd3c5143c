/*
 * Passes each non-empty list on to the wrapped collector and silently drops empty ones. A list
 * that holds only null entries is not empty, so it still passes.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseCountriesFilterCollector(
    private val collector: FlowCollector<List<CountryReleaseStatsMappingData?>>,
) : FlowCollector<List<CountryReleaseStatsMappingData?>> {
    override suspend fun emit(value: List<CountryReleaseStatsMappingData?>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
