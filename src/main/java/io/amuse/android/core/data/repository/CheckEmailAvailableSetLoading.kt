/*
 * Puts the UI into the checking state by turning signup loading on and clearing any shown
 * snackbar, in that order; it returns the result of the clearing dispatch.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.signup.SignupAction
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailAvailableSetLoading(
    private val repository: UserAndAccountRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        repository.dispatchWrapper.dispatch(SignupAction.SetLoading(true))
        return repository.dispatchWrapper.dispatch(InformationAction.ClearSnackBar)
    }
}
