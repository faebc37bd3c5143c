/*
 * Handles an email that is already in use: it dispatches a Google sign-out, then the in-use
 * snackbar by string resource id, and returns only what the second dispatch returns.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.signup.SignupAction
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailAvailableEmailInUse(
    private val repository: UserAndAccountRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        repository.dispatchWrapper.dispatch(SignupAction.SignOutFromGoogle)
        return repository.dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_signup_email_in_use),
        )
    }
}
