/*
 * Chooses between navigating to the otp route and starting captcha. Because run is a suspend
 * function, each branch switches to Dispatchers.Main before it dispatches an action or writes
 * Compose state.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SignupAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HCaptchaStarter(
    private val locked: State<Boolean>,
    private val otpId: State<String?>,
    private val dispatcher: (Any) -> Unit,
    private val hCaptchaStarted: MutableState<Boolean>,
) {

    // A locked form with a pending OTP goes straight to the OTP screen; otherwise the captcha is started.
    suspend fun run() {
        // With locked true but otpId null, control falls to the else branch, so loading is set and
        // hCaptchaStarted becomes true.
        if (locked.value && otpId.value != null) {
            withContext(Dispatchers.Main) {
                dispatcher(NavigationAction.Navigate("otp"))
            }
        } else {
            withContext(Dispatchers.Main) {
                dispatcher(SignupAction.SetLoading(true))
                hCaptchaStarted.value = true
            }
        }
    }
}
