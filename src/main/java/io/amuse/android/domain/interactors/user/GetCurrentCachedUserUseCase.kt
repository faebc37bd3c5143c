/*
 * Holds a UserDao for cached user access but defines no operations.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao

class GetCurrentCachedUserUseCase(
    private val userDao: UserDao,
)
