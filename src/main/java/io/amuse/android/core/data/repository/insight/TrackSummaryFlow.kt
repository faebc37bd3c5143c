/*
 * Turns a stream of network states into bare State values. It collects the upstream into a
 * persister, which stores successful track summaries before passing each state downstream.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackSummaryFlow(
    private val upstream: Flow<NetworkStateHolder>,
    private val repository: InsightOverviewRepository
) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect(TrackSummaryPersister(collector, repository))
    }
}
