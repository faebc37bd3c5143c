/*
 * Reads the stored user email on an IO thread and delivers it on the Android main thread, ready
 * for UI code.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetUserEmailUseCase(
    private val userDao: UserDao
) {
    fun execute(): Single<String> {
        return userDao.getUserEmailSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
