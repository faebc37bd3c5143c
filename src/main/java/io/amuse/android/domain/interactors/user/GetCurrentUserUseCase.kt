/*
 * Fetches the current user by id and writes it to the local cache. It then emits the cached copy,
 * mapped back to a domain User.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.entity.user.toDomain
import io.amuse.android.data.cache.entity.user.toEntity
import io.amuse.android.data.network.ApiService
import io.amuse.android.domain.model.user.User
import io.reactivex.Observable

class GetCurrentUserUseCase(
    private val apiService: ApiService,
    private val userDao: UserDao
) {

    private fun getFromDatabase(): Observable<User> {
        return userDao.getUser()
            .toObservable()
            .map { it.toDomain() }
    }

    fun execute(currentUserId: Long): Observable<User> {
        return apiService.getUser(currentUserId)
            .map { it.toEntity() }
            .flatMapMaybe {
                // If this insert completes without a value, that item stops here and the database
                // read below does not run.
                userDao.insertReactive(it)
            }
            .flatMap { getFromDatabase() }
    }
}
