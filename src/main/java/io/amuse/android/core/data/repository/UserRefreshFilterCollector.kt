package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class UserRefreshFilterCollector(
    private val collector: FlowCollector<Boolean>,
    private val repository: UserAndAccountRepository
) : FlowCollector<Boolean> {
    // Passes values on only while a user refresh is in progress.
    override suspend fun emit(value: Boolean) {
        // Read per value; values arriving while the flag is false are dropped, not buffered.
        if (repository.isRefreshingUserState.value) {
            collector.emit(value)
        }
    }
}
