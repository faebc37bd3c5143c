/*
 * Handles dispatched actions for the user repository. Account or wallet refresh actions trigger a
 * user refresh, and setting a user logs that user into Intercom. Help center visibility is then
 * switched from the Intercom login callbacks, and any other action is ignored.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.identity.Registration

import kotlinx.coroutines.launch

internal class UserActionHandler(private val repository: UserRepository) {
    suspend operator fun invoke(action: Any) {
        when (action) {
            is AccountAction.RefreshUser,
            is WalletAction.Refresh
                -> repository.refreshUser()

            is AccountAction.SetUser -> {
                // Intercom identifies the user by their id, converted to a string, together with
                // their email.
                val registration = Registration.create()
                    .withUserId(action.user.id.toString())
                    .withEmail(action.user.email)

                Intercom.client().loginIdentifiedUser(
                    registration,
                    object : IntercomStatusCallback {
                        override fun onFailure(intercomError: IntercomError) {
                            // The Intercom callbacks are not suspend functions, so the suspend
                            // repository call is launched in the repository's own scope.
                            repository.scope.launch {
                                repository.showHelpCenter(false)
                            }
                        }

                        override fun onSuccess() {
                            // The help center is shown only when login succeeds and the user has a
                            // non-empty hash; otherwise its visibility is left unchanged.
                            action.user.intercomUserHash.takeUnless { it.isNullOrEmpty() }?.let {
                                Intercom.client().setUserHash(it)
                                repository.scope.launch {
                                    repository.showHelpCenter(true)
                                }
                            }
                        }
                    }
                )
            }

            else -> {}
        }
    }
}
