/*
 * Turns signup loading off in one dispatch and returns its result; it is the counterpart of
 * CheckEmailAvailableSetLoading.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.signup.SignupAction
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailAvailableStopLoading(
    private val repository: UserAndAccountRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.dispatchWrapper.dispatch(SignupAction.SetLoading(loading = false))
    }
}
