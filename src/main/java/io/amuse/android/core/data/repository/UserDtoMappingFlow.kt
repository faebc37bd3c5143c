/*
 * Turns a Flow of UserDto into a Flow of User, and each collect call collects upstream through a
 * new UserDtoMappingCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.user.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDtoMappingFlow(
    private val upstream: Flow<UserDto>
) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserDtoMappingCollector(collector))
    }
}
