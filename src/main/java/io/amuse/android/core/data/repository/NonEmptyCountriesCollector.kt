/*
 * Passes only non-empty country lists to the wrapped collector and drops empty ones without any
 * signal, so downstream never sees an empty list.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.country.Country
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyCountriesCollector(
    private val collector: FlowCollector<List<Country>>
) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
