/*
 * Sign-in click handler that runs only when both the email and password validations report valid.
 * It then hides the keyboard, dispatches LoginLoading and sets the shared hCaptchaStarted flag.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.auth.action.AuthAction

internal class SignInButtonClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val dispatcher: (Any) -> Unit,
    private val emailValidation: State<ValidationModel?>,
    private val passwordValidation: State<ValidationModel?>,
    private val hCaptchaStarted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null validation counts as invalid, so if either check is missing or fails, the click
        // does nothing.
        if (emailValidation.value?.isValid == true && passwordValidation.value?.isValid == true) {
            keyboardController?.hide()
            dispatcher(AuthAction.LoginLoading)
            // This writes shared MutableState, and composables that read it react on their next
            // recomposition.
            hCaptchaStarted.value = true
        }
    }
}
