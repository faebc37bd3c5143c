/*
 * Reads the cached user's id, fetches that user from the server, writes the mapped entity back to
 * the local user table and emits its emailVerified flag.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.entity.user.UserEntityDtoMapper
import io.amuse.android.data.network.ApiService
import io.reactivex.Single

class CheckEmailVerifiedUseCase(
    private val apiService: ApiService,
    private val userDao: UserDao,
    private val userEntityMapper: UserEntityDtoMapper
) {
    fun execute(): Single<Boolean> {
        return userDao.getUser()
            .map { user -> user.id }
            .flatMap { id ->
                apiService.getUser(id)
                    .map { userDto -> userEntityMapper.fromDomainModel(userDto) }
                    .doOnNext { user -> userDao.update(user) }
                    .singleOrError()
            }
            .map { user -> user.emailVerified }
    }
}
