/*
 * Handles the keyboard submit action: if both email and password validations are valid, it hides
 * the keyboard, dispatches LoginLoading and raises the hCaptcha-started flag; otherwise it does
 * nothing.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.auth.action.AuthAction

class SignInSubmitAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val dispatcher: (AuthAction) -> Unit,
    private val emailValidationDelegate: State<ValidationModel?>,
    private val passwordValidationDelegate: State<ValidationModel?>,
    private val hCaptchaStartedDelegate: MutableState<Boolean>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardCallback: KeyboardActionScope) {
        // A null model fails the check because it is compared with true, so a valid email with an
        // unvalidated password submits nothing.
        if (emailValidationDelegate.value?.isValid == true && passwordValidationDelegate.value?.isValid == true) {
            keyboardController?.hide()
            dispatcher(AuthAction.LoginLoading)
            hCaptchaStartedDelegate.value = true
        }
    }
}
