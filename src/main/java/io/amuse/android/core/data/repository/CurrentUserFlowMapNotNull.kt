/*
 * Turns a flow of nullable cached user entities into a flow of domain users, emitting nothing for
 * null entities or null mappings.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentUserFlowMapNotNull(private val upstream: Flow<UserEntity?>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) =
        upstream.collect { entity -> entity?.toDomainModel()?.let { collector.emit(it) } }
}
