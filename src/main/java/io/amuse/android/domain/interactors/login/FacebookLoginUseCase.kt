/*
 * Logs a user in with Facebook credentials. It looks the user up through the API, caches the first
 * match, and reports the outcome as an ApiResult. The first user DTO is mapped to a domain user
 * and then to a database entity. Its id and token go to user preferences, and the user table is
 * replaced with that entity. Every error, including an empty list, is returned as ApiResult.error
 * and never as an error signal.
 */
package io.amuse.android.domain.interactors.login

import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.core.data.preferences.setValue
import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.data.cache.entity.user.UserEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.user.UserDtoMapper
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Observable
import io.reactivex.Single

import java.util.NoSuchElementException

class FacebookLoginUseCase(
	private val apiService: ApiService,
	private val userDtoMapper: UserDtoMapper,
	private val userDao: UserDao,
	private val userEntityMapper: UserEntityMapper
) {
	fun execute(id: String, accessToken: String): Single<ApiResult<Unit>> {
		return apiService.listFacebookUsers(id, accessToken)
			.flatMap { list ->
				if (list.isEmpty()) {
					// Throwing inside flatMap makes an empty list a stream error, which
					// onErrorReturn wraps.
					throw NoSuchElementException("User does not exist")
				}
				Observable.just(list.first())
			}.map {
				userDtoMapper.toDomainModel(it)
			}.map { user ->
				userEntityMapper.fromDomainModel(user)
			}.flatMapSingle { userEntity ->
				Single.fromCallable {
					//caching
					createUserSession(userEntity)
					// The returned Long becomes the Single's value and is discarded by the map
					// below.
					updateUserDatabase(userEntity)
				}
			}
			.singleOrError()
			.map {
				ApiResult.success(Unit)
			}.onErrorReturn { e: Throwable ->
				ApiResult.error<Unit>(e)
			}
	}

	private fun createUserSession(entity: UserEntity) {
		getUserPreferences().setValue("user_id", entity.id)
		getUserPreferences().setValue("user_token", entity.authToken)
	}

	private fun updateUserDatabase(entity: UserEntity): Long {
		return userDao.deleteAllAndInsertAndReturnValue(entity)
	}
}
