/*
 * Turns a create-user signup action into a repository user creation call with its captcha token,
 * signup state and invitation data.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.signup.SignupAction

internal suspend fun UserAndAccountRepository.handleCreateUser(action: SignupAction.CreateUser) {
    createUser(
        validCaptchaToken = action.captchaToken,
        signupState = action.signupState,
        invitationData = action.invitationData,
    )
}
