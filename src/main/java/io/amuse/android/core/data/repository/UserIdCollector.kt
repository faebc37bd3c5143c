/*
 * Maps each user to its id and emits that id to the downstream collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<User> {
    override suspend fun emit(value: User) = collector.emit(value.id)
}
