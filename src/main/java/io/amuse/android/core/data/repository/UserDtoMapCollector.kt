/*
 * Turns each incoming Boolean into a user fetch. The user is loaded from the API, stored through
 * the DAO and emitted; if the call fails, a snackbar is shown and the locally stored user is
 * emitted instead.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.util.getResString

import kotlinx.coroutines.flow.FlowCollector

class UserDtoMapCollector(private val collector: FlowCollector<UserDto?>, private val repository: UserRepository) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val network = ApiCallHandler(
            {
                val user = repository.apiService.getUserMeSuspend()
                repository.refreshFirebaseTokenIfNeeded()
                repository.userDao.insertSuspend(user.toUserEntity())
                user
            },
            { _: Exception? ->
                repository.dispatchWrapper.dispatch(
                    InformationAction.ShowSnackBar(
                        getResString(R.string.amuse_app_account_fetching_user_failed)
                    )
                )
                // This fallback is null when no user is stored locally.
                repository.userDao.getCurrentUserSuspend()?.toUserDto()
            }
        )

        // The flag is cleared after either outcome. This ends the refresh state that
        // RefreshingStateFilterCollector checks, so later values are dropped until another refresh
        // sets it.
        repository.mutableIsRefreshingUserState.value = false

        collector.emit(network)
    }
}
