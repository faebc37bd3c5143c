/*
 * Signs a user in with email, password and an optional verification code, keeping the first user
 * the API returns. The user is mapped from network DTO to domain model to cache entity. Its id and
 * token then go into user preferences, and the local user table is cleared and refilled with that
 * single entity. Errors anywhere in the chain, including an empty response, are returned as
 * ApiResult.error, so the Single itself succeeds.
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

class LoginAndPhoneVerificationUseCase(
    private val apiService: ApiService,
    private val userDtoMapper: UserDtoMapper,
    private val userDao: UserDao,
    private val userEntityMapper: UserEntityMapper
) {
    fun execute(
        email: String,
        password: String,
        verificationCode: String? = null
    ): Single<ApiResult<Unit>> {
        // verificationCode is forwarded as given and is null when the caller leaves it out.
        return apiService.loginEmail(email, password, verificationCode)
            .flatMap {
                // An empty user list becomes NoSuchElementException and so an error result; extra
                // users past index 0 are ignored.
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
                // The preference writes and the table replacement run together only on
                // subscription, session first.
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
            // The authToken cast throws on a null value, which ends the login as an error result.
            putLong("user_id", userEntity.id)
        }
        // Each edit block applies on its own, so the id can be saved even when this token write
        // fails.
        getUserPreferences().edit {
            putString("user_token", userEntity.authToken as String)
        }
    }

    private fun updateUserDatabase(userEntity: UserEntity): Long {
        // The delete-and-insert keeps one cached user; its Long result is dropped in favour of
        // Unit.
        return userDao.deleteAllAndInsertAndReturnValue(userEntity)
    }
}
