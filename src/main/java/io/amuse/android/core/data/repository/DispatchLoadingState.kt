/*
 * Wraps the flag in an account Loading action and sends it through the repository's dispatch
 * wrapper.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.account.AccountAction

internal suspend fun UserRepository.dispatchLoadingState(isLoading: Boolean) {
    dispatchWrapper.dispatch(AccountAction.Loading(isLoading))
}
