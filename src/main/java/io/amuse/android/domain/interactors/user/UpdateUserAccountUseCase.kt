/*
 * Holds the API service and user DAO but defines no methods.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.network.ApiService

class UpdateUserAccountUseCase(
    private val apiService: ApiService,
    private val userDao: UserDao,
)
