/*
 * Passes upstream values through only while the repository's isRefreshingSplitsState is true. The
 * flag is read again for each value, so toggling it opens or closes the gate.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplitsRefreshingFilter(
    private val upstream: Flow<Boolean>,
    private val repository: UserRepository,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect { value ->
            if (repository.isRefreshingSplitsState.value) {
                collector.emit(value)
            }
        }
}
