/*
 * Sends a Google sign-up to the sign_up route. It first resets the signup state with loading off.
 * When an account is given, it also validates the account's names and prefills the social sign-up
 * state from it. Navigation is dispatched in every case, and its result is what the call returns.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.account.AmuseGoogleAccount
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SignupAction
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailAvailableGoogleAccount(
    private val repository: UserAndAccountRepository,
    private val googleSignInAccount: AmuseGoogleAccount?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        repository.dispatchWrapper.dispatch(SignupAction.ResetSignupState(loading = false))
        // With a null account, only the reset and the navigation are dispatched.
        googleSignInAccount?.let {
            with(repository.dispatchWrapper) {
                // Missing names become empty strings, so validation still runs on "" instead of
                // being skipped; of the prefilled fields, only photoUrl can stay null.
                dispatch(SignupAction.ValidateFirstName(firstName = it.firstName.orEmpty()))
                dispatch(SignupAction.ValidateLastName(lastName = it.lastName.orEmpty()))
                dispatch(
                    SignupAction.SetPrefilledSocialState(
                        googleId = it.googleId.orEmpty(),
                        googleToken = it.googleIdToken.orEmpty(),
                        firstName = it.firstName.orEmpty(),
                        lastName = it.lastName.orEmpty(),
                        photoUrl = it.photoUrl,
                    ),
                )
            }
        }
        return repository.dispatchWrapper.dispatch(NavigationAction.Navigate("sign_up"))
    }
}
