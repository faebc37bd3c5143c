/*
 * Turns each Boolean emission into a user. The API result is saved locally and passed downstream.
 * If the call yields nothing, a snackbar is shown and the cached user, possibly null, is used
 * instead.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.util.getResString
import kotlinx.coroutines.flow.FlowCollector

internal class UserFromApiCollector(
    private val collector: FlowCollector<UserDto?>,
    private val repository: UserAndAccountRepository,
) : FlowCollector<Boolean> {
    /**
     * The Boolean is ignored, so every emission triggers a full fetch.
     */
    override suspend fun emit(value: Boolean) {
        val result = ApiCallHandler(
            apiCall = {
                val userDto = repository.apiService.getUserMeSuspend()
                repository.refreshFirebaseTokenIfNeeded()
                repository.userDao.insertSuspend(userDto.toUserEntity())
                userDto
            },
            onNullOrExceptionCallback = {
                repository.dispatchWrapper.dispatch(
                    InformationAction.ShowSnackBar(getResString(R.string.amuse_app_account_fetching_user_failed)),
                )
                repository.userDao.getCurrentUserSuspend()?.toUserDto()
            },
        )
        // The flag is cleared whichever path produced the result, and before the downstream emit,
        // so a slow collector cannot keep it set.
        repository.mutableIsRefreshingUserState.value = false
        collector.emit(result)
    }
}
