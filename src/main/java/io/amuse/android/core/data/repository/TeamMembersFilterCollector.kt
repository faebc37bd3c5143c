package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

class TeamMembersFilterCollector(
    private val downstream: FlowCollector<Boolean>,
    private val repository: ArtistRepository,
) : FlowCollector<Boolean> {
    /**
     * A dropped value is not replayed, so a value arriving while no refresh is active is lost.
     */
    override suspend fun emit(value: Boolean) {
        // Values pass through only while a refresh is active, whatever they are
        if (repository.isRefreshState.value) {
            downstream.emit(value)
        }
    }
}
