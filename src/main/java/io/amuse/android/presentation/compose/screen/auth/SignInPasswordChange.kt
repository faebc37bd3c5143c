/*
 * Forwards each password edit to the dispatcher as two actions, first storing the text and then
 * requesting its validation.
 */
package io.amuse.android.presentation.compose.screen.auth

import io.amuse.android.domain.redux.auth.action.AuthAction

class SignInPasswordChange(
    private val dispatcher: (Any) -> Unit,
) : (String) -> Unit {
    override fun invoke(password: String) {
        dispatcher(AuthAction.SignInPasswordUpdate(password))
        dispatcher(AuthAction.ValidatePassword(password))
    }
}
