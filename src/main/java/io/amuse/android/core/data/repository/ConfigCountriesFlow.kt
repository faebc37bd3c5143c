/*
 * Presents a flow of config states as a flow of country lists. Each collect call collects the
 * upstream flow through a ConfigCountriesCollector, which skips states that have no list.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.config.ConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigCountriesFlow(
    private val flow: Flow<ConfigState>
) : Flow<List<Country>> {
    override suspend fun collect(collector: FlowCollector<List<Country>>) {
        // Upstream is collected again on every collect call, with a new wrapper around each
        // downstream collector.
        flow.collect(
            ConfigCountriesCollector(
                collector = collector
            )
        )
    }
}
