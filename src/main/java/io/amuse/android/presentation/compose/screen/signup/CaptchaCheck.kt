/*
 * Decides, from the account-creation lock flag and pending OTP id, whether to dispatch the locked
 * action or the captcha action, switching to the main dispatcher for either dispatch.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.State
import io.amuse.android.util.CaptchaHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkCaptcha(locked: State<Boolean?>, otpId: State<String?>, dispatcher: (Any) -> Unit, captchaHelper: CaptchaHelper) {
    // Both conditions are needed; being locked without an OTP id takes the captcha path.
    if (locked.accountCreationScreenLocked() && otpId.accountCreationScreenOtpId() != null) {
        // Locked with an OTP pending, so no captcha check
        withContext(Dispatchers.Main) {
            dispatcher.dispatchLockedAction()
        }
    } else {
        withContext(Dispatchers.Main) {
            dispatcher.dispatchCaptchaAction(captchaHelper)
        }
    }
}
