/*
 * Reads from the user cache whether the user is frozen, querying on the IO scheduler and
 * delivering on the main thread.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IsUserFrozenUseCase(private val userDao: UserDao) {
    fun execute(): Single<Boolean> = userDao.isUserFrozenSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
