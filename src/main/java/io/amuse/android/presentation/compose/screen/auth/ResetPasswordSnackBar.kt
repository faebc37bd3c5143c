/*
 * Handler that dispatches a snack-bar request with the given message and an upper-cased button
 * label. Its OK target is "forgot_password", and the request is flagged to clear the back stack.
 */
package io.amuse.android.presentation.compose.screen.auth

import io.amuse.android.domain.redux.information.InformationAction

internal class ResetPasswordSnackBar(
    private val dispatcher: (Any) -> Unit,
    private val resetPasswordMessage: String,
    private val resetPasswordBtnLabel: String,
) : () -> Unit {
     override fun invoke() {
        dispatcher(InformationAction.ShowSnackBar(
            message = resetPasswordMessage,
            screenToNavigateToOnOk = "forgot_password",
            buttonLabel = resetPasswordBtnLabel.uppercase(),
            clearBackStack = true
        ))
    }
}
