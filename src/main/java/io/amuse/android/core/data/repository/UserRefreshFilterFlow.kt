/*
 * Wraps a Boolean flow so values pass downstream only while the repository reports a user refresh
 * in progress.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserRefreshFilterFlow(
    private val flow: Flow<Boolean>,
    private val repository: UserAndAccountRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flag is read at each emission, not once.
        flow.collect(
            UserRefreshFilterCollector(
                collector = collector,
                repository = repository
            )
        )
    }
}
