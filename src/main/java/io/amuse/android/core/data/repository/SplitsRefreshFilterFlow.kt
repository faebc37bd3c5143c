/*
 * Wraps a Boolean flow so values pass downstream only while the repository reports a splits
 * refresh in progress.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SplitsRefreshFilterFlow(
    private val flow: Flow<Boolean>,
    private val repository: UserAndAccountRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flag is read at each emission, not once when collection starts.
        flow.collect(
            SplitsRefreshFilterCollector(
                collector = collector,
                repository = repository
            )
        )
    }
}
