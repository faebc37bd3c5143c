package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class SplitsRefreshFilterCollector(
    private val collector: FlowCollector<Boolean>,
    private val repository: UserAndAccountRepository
) : FlowCollector<Boolean> {
    // Passes values on only while a splits refresh is in progress.
    override suspend fun emit(value: Boolean) {
        // Checked per value, so a value arriving after the refresh flag clears is dropped.
        if (repository.isRefreshingSplitsState.value) {
            collector.emit(value)
        }
    }
}
