/*
 * Sends the cached user, updated with new account data and a verification code, to the API, then
 * caches the returned user. Every outcome is reported as an ApiResult instead of an error.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.entity.user.toEntity
import io.amuse.android.data.cache.entity.user.toViewData
import io.amuse.android.data.network.ApiService
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData

class UpdateUserPhoneNumberUseCase(
    private val apiService: ApiService,
    private val userDao: UserDao,
) {
    /**
     * If no user is cached, the Maybe completes empty, so no request is sent and nothing is
     * emitted.
     */
    fun execute(accountStateData: AccountStateData, verificationCode: String) =
        userDao.getCurrentUserMaybe().map {
            it.toViewData()
        }.map {
            it.getUserWithUpdatedAccountData(accountStateData)
        }.map {
            Pair(it.id, it.getUserRequestBody(verificationCode))
        }.flatMapObservable {
            apiService.updateUser(
                it.first,
                it.second,
            ).map {
                it.toEntity()
            }.flatMapMaybe {
                userDao.insertReactive(it)
            }.map {
                ApiResult.success(Unit)
            }.onErrorReturn {
                ApiResult.error(it)
            }
        }.onErrorReturn {
            ApiResult.error(it)
        }
}
