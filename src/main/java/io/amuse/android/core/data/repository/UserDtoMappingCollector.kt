package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.user.toDomain
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.user.User

import kotlinx.coroutines.flow.FlowCollector

class UserDtoMappingCollector(private val collector: FlowCollector<User>) :
    FlowCollector<UserDto> {

    override suspend fun emit(value: UserDto) {
        collector.emit(value.toDomain())
    }
}
