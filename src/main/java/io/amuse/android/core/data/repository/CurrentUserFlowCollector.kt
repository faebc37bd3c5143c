package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a collector of users to one of cache entities.
 */
class CurrentUserFlowCollector(
    private val collector: FlowCollector<User>,
) : FlowCollector<UserEntity?> {

    // Forwards only entities that map to a domain user
    override suspend fun emit(value: UserEntity?) {
        // Null entities, and entities that map to null, are dropped, so downstream never sees
        // null.
        value?.toDomainModel()?.let {
            collector.emit(it)
        }
    }
}
