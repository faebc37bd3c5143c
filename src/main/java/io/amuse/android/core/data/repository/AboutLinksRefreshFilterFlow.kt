package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes upstream values on only while the repository is in refresh state.
class AboutLinksRefreshFilterFlow(
    private val flow: Flow<Boolean>,
    private val repository: ArtistRepository,
) : Flow<Boolean> {
    /**
     * Emits nothing to the collector while refresh state is off; those upstream values are
     * dropped, not buffered.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            if (repository.isRefreshState.value) {
                collector.emit(value)
            }
        }
    }
}
