/*
 * Lets a collector of country lists receive config states by passing each state's countries list
 * on to it.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.config.ConfigState
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigCountriesCollector(
    private val collector: FlowCollector<List<Country>>
) : FlowCollector<ConfigState> {
    override suspend fun emit(value: ConfigState) {
        val countriesList = value.countriesList
        // A state whose countries list is null is dropped, but an empty list still goes through.
        if (countriesList != null) {
            collector.emit(countriesList)
        }
    }
}
