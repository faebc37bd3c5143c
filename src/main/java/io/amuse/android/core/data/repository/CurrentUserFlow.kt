/*
 * Adapts a flow of nullable user entities into a flow of domain users; each collect runs the
 * source through a new CurrentUserFlowCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentUserFlow(
    private val flow: Flow<UserEntity?>,
) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(CurrentUserFlowCollector(collector))
    }
}
