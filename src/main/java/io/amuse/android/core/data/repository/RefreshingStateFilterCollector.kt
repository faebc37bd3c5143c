package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The refresh flag is read at each emit, so a value arriving after the refresh ends is dropped
 * rather than queued.
 */
class RefreshingStateFilterCollector(private val collector: FlowCollector<Boolean>, private val repository: UserRepository) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only passes values on while a user refresh is in progress
        if (repository.isRefreshingUserState.value) {
            collector.emit(value)
        }
    }
}
