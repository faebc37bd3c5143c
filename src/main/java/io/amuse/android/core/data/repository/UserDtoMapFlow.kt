/*
 * Maps each Boolean from the wrapped flow to a fetched UserDto, or null, through
 * UserDtoMapCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.user.UserDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDtoMapFlow(private val flow: Flow<Boolean>, private val repository: UserRepository) : Flow<UserDto?> {
    override suspend fun collect(collector: FlowCollector<UserDto?>) {
        flow.collect(UserDtoMapCollector(collector, repository))
    }
}
