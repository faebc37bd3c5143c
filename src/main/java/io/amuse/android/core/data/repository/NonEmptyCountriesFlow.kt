/*
 * Filters a flow of country lists so collectors get only non-empty ones, by sending each upstream
 * emission through a NonEmptyCountriesCollector that wraps the downstream collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.country.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyCountriesFlow(
    private val flow: Flow<List<Country>>
) : Flow<List<Country>> {
    override suspend fun collect(collector: FlowCollector<List<Country>>) {
        flow.collect(
            NonEmptyCountriesCollector(
                collector = collector
            )
        )
    }
}
