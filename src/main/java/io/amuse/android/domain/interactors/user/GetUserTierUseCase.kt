/*
 * Returns the DAO's reactive tier query directly, without any mapping.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao

class GetUserTierUseCase(
    private val userDao: UserDao,
) {
    fun execute() = userDao.getTierReactive()
}
