package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity

import kotlinx.coroutines.flow.FlowCollector

// Passes a country list downstream only when it is not empty.
class ReleaseCountriesFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * The value is cast unchecked to a list, so a value that is not a list throws
     * ClassCastException when emitted.
     */
    override suspend fun emit(value: T) {
        val list = value as List<InsightCountryEntity?>
        if (list.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
