/*
 * Maps a cached user entity to its network DTO, as a function value wherever a (UserEntity) ->
 * UserDto is expected.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.data.cache.entity.user.toDto
import io.amuse.android.data.network.model.user.UserDto

internal object LocalUserObservableMapper : (UserEntity) -> UserDto {
    override fun invoke(userEntity: UserEntity): UserDto =
        userEntity.toDto()
}
