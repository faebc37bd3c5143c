/*
 * Turns a user flow into a flow of user ids by wrapping the downstream collector in a
 * UserIdCollector on every collect.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdFlow(private val upstream: Flow<User>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) =
        upstream.collect(UserIdCollector(collector))
}
