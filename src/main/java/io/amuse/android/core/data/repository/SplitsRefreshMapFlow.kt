/*
 * Maps each upstream Boolean to a splits list from the API, or from the local cache if the fetch
 * fails.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.split.SplitDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SplitsRefreshMapFlow(
    private val flow: Flow<Boolean>,
    private val repository: UserAndAccountRepository
) : Flow<List<SplitDto>> {
    override suspend fun collect(collector: FlowCollector<List<SplitDto>>) {
        // Each upstream value, whatever it is, triggers one fetch and clears the splits refresh
        // flag.
        flow.collect(
            SplitsRefreshMapCollector(
                collector = collector,
                repository = repository
            )
        )
    }
}
