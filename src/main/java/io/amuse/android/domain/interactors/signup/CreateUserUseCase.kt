/*
 * Signs up a user: it fetches an advertising id, sends the account data to the server, and
 * replaces the locally cached user with the one the server returns. Success or failure of the
 * request and caching is reported as an ApiResult value.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.data.cache.entity.user.toEntity
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.signup.SignupUserDtoMapper
import io.amuse.android.domain.interactors.appsflyer.GetAdvertisingInfoIdUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.reactivex.Single

class CreateUserUseCase(
    private val apiService: ApiService,
    private val getAdvertisingInfoId: GetAdvertisingInfoIdUseCase,
    private val signupUserDtoMapper: SignupUserDtoMapper,
    private val userDao: UserDao
) {

    private fun createUserSession(entity: UserEntity) {
        userDao.deleteAllAndInsert(entity)
    }

    private fun updateUserDatabase(entity: UserEntity) = userDao.deleteAllAndInsertAndReturnValue(entity)

    fun execute(accountStateData: AccountStateData): Single<ApiResult<Unit>> {
        return getAdvertisingInfoId.execute()
            .flatMap { aaid ->
                accountStateData.aaid = aaid
                // The DTO is mapped only after aaid is set, so the request carries the fetched id;
                // the caller's accountStateData object is modified as a side effect.
                val body = signupUserDtoMapper.fromDomainModel(accountStateData)
                // A missing response body makes !! throw, which onErrorReturn below turns into an
                // error result, as it does network or database failures; a failure of the
                // advertising id lookup is outside this handler and still errors the Single.
                apiService.createUser(body)
                    .map { it.body()!!.toEntity() }
                    .flatMap { user ->
                        Single.fromCallable {
                            createUserSession(user)
                            // Both calls clear the user table and insert the same entity; the
                            // value returned here is dropped by the following map.
                            updateUserDatabase(user)
                        }
                    }
                    .map { ApiResult.success(Unit) }
                    .onErrorReturn { ApiResult.error(it) }
            }
    }
}
