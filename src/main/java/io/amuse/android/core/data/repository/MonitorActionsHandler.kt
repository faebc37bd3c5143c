/*
 * Routes each incoming action, chosen by its runtime type, to a repository call, a navigation or
 * config dispatch, or an Intercom login. Refreshing the user and uploading a profile picture are
 * awaited in the caller's coroutine, while signup work and most dispatches are launched in the
 * injected scope, so invoke returns before they finish. Intercom callbacks run outside any
 * coroutine, so they launch their follow-up work in the repository's own scope.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.config.ConfigAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MonitorActionsHandler(
    private val repository: UserAndAccountRepository,
    private val scope: CoroutineScope,
) {

    /**
     * Accepts any object; a type matching no branch falls through the when statement and nothing
     * happens.
     */
    suspend operator fun invoke(action: Any) {
        when (action) {
            is AccountAction.RefreshUser -> repository.refreshUser()

            is AccountAction.RefreshCountries -> {
                // Launched rather than awaited, so the countries load is only queued on main when
                // invoke returns.
                scope.launch { repository.dispatchWrapper.dispatchOnMain(ConfigAction.LoadCountries) }
            }

            is AccountAction.UploadProfilePicture -> repository.handleUploadProfilePicture(action)

            is AccountAction.DecideDeleteUserNavigationStart -> {
                // Priority users go to their own delete route; every other user starts at the
                // introduction screen.
                val route = if (action.isPriorityUser) "account_delete_priority_user" else "account_delete_introduction"
                scope.launch { repository.dispatchWrapper.dispatchOnMain(NavigationAction.Navigate(route)) }
            }

            is ConfigAction.SetCountries -> repository.countryList = action.countries

            is WalletAction.Refresh -> repository.refreshUser()

            is SignupAction.CheckEmailAvailable -> {
                scope.launch { repository.handleCheckEmailAvailable(action) }
            }

            is SignupAction.CreateUser -> {
                scope.launch { repository.handleCreateUser(action) }
            }

            is SignupAction.ValidatePhoneNumber -> {
                scope.launch { repository.handleValidatePhoneNumber(action) }
            }

            is SignupAction.SetCountry -> {
                scope.launch { repository.handleSetCountry(action) }
            }

            is SignupAction.SignOutFromGoogle -> {
                repository.googleSignInClient.signOut()
            }

            is AccountAction.SetUser -> {
                // The Intercom identity is the user's id as a string plus their email.
                val registration = Registration.create()
                    .withUserId(action.user.id.toString())
                    .withEmail(action.user.email)

                Intercom.client().loginIdentifiedUser(
                    registration,
                    object : IntercomStatusCallback {
                        // On login failure the repository falls back to its failure variant of the
                        // help center.
                        override fun onFailure(intercomError: IntercomError) {
                            repository.scope.launch {
                                repository.showHelpCenterOnFailure()
                            }
                        }

                        override fun onSuccess() {
                            // A null or empty hash is treated alike, so the help center is shown
                            // only when a non-empty hash was set.
                            val userHash =
                                action.user.intercomUserHash.takeIf { it?.isNotEmpty() == true }

                            if (userHash != null) {
                                Intercom.client().setUserHash(userHash)
                                repository.scope.launch {
                                    repository.showHelpCenter(true)
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
