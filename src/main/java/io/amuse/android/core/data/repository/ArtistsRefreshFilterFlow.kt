package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes upstream values on only while the repository is in refresh state.
class ArtistsRefreshFilterFlow(
    private val flow: Flow<Boolean>,
    private val repository: ArtistRepository,
) : Flow<Boolean> {
    /**
     * Same filtering as AboutLinksRefreshFilterFlow: values arriving while refresh state is false
     * are discarded.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            if (repository.isRefreshState.value) collector.emit(value)
        }
    }
}
