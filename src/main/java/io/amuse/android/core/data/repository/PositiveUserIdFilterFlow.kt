/*
 * Cold flow that, on each collect, runs the upstream through PositiveUserIdFilterCollector so only
 * users with positive ids arrive.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PositiveUserIdFilterFlow(private val upstream: Flow<User>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(PositiveUserIdFilterCollector(collector))
    }
}
