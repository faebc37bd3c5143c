/*
 * Passes the email and Google sign-in account from a signup email-availability action to the
 * repository's check.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.signup.SignupAction

internal suspend fun UserAndAccountRepository.handleCheckEmailAvailable(
    action: SignupAction.CheckEmailAvailable,
) {
    checkEmailAvailable(action.email, action.googleSignInAccount)
}
