/*
 * Collecting this flow collects the upstream through StoresBreakdownFilterCollector, so the given
 * collector receives only SUCCESS values.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoresBreakdownFilterFlow(private val upstream: Flow<State>) : Flow<State> {
    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect(StoresBreakdownFilterCollector(collector))
    }
}
