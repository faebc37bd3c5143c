/*
 * Signs a user in from a Google id and id token, keeps the first user the API returns, and maps it
 * from network DTO to domain model to cache entity. It then stores the user id and token in user
 * preferences and replaces the local user table with that entity. Any failure along the chain,
 * including an empty user list, comes back as ApiResult.error rather than as a failed Single.
 */
package io.amuse.android.domain.interactors.login

import androidx.core.content.edit
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.data.cache.entity.user.UserEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.user.UserDtoMapper
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Observable
import io.reactivex.Single

class GoogleLoginUseCase(
    private val apiService: ApiService,
    private val userDtoMapper: UserDtoMapper,
    private val userDao: UserDao,
    private val userEntityMapper: UserEntityMapper
) {
    fun execute(
        googleId: String,
        idToken: String
    ): Single<ApiResult<Unit>> {
        return apiService.listGoogleUsers(googleId, idToken)
            .flatMap {
                // An empty list throws NoSuchElementException, which onErrorReturn turns into an
                // error result; when several users arrive, only the first is kept.
                if (it.isNotEmpty()) {
                    Observable.just(it[0])
                } else {
                    throw NoSuchElementException("User does not exist")
                }
            }
            .map {
                userDtoMapper.toDomainModel(it)
            }
            .map {
                userEntityMapper.fromDomainModel(it)
            }
            .flatMapSingle {
                // fromCallable defers both writes until subscription, and the preferences are
                // written before the user table is replaced.
                Single.fromCallable {
                    createUserSession(it)
                    updateUserDatabase(it)
                }
            }
            .singleOrError()
            .map {
                ApiResult.success(Unit)
            }
            .onErrorReturn {
                ApiResult.error(it)
            }
    }

    private fun createUserSession(userEntity: UserEntity) {
        getUserPreferences().edit {
            putLong("user_id", userEntity.id)
        }
        getUserPreferences().edit {
            // The cast throws on a null token; the user id written just before stays in
            // preferences.
            putString("user_token", userEntity.authToken as String)
        }
    }

    private fun updateUserDatabase(userEntity: UserEntity): Long {
        // The returned Long only completes the callable; the later map discards it in favour of
        // Unit.
        return userDao.deleteAllAndInsertAndReturnValue(userEntity)
    }
}
