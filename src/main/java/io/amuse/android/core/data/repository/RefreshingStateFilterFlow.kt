/*
 * Wraps a Boolean flow so that collectors receive its values only while the repository's user
 * refresh flag is set.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshingStateFilterFlow(private val flow: Flow<Boolean>, private val repository: UserRepository) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(RefreshingStateFilterCollector(collector, repository))
    }
}
