package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.util.CaptchaHelper

/**
 * The pieces checkCaptcha reads: the form's locked flag (null counts as unlocked), its pending OTP
 * id, and the two outcomes, as HCaptchaStarter and verifyCaptcha do them.
 */
internal fun State<Boolean?>.accountCreationScreenLocked(): Boolean = value == true

internal fun State<String?>.accountCreationScreenOtpId(): String? = value

/** A locked form with a pending OTP resumes OTP entry. */
internal fun ((Any) -> Unit).dispatchLockedAction() {
    invoke(NavigationAction.Navigate("otp"))
}

/** Loading is shown first, then the captcha challenge starts. */
internal suspend fun ((Any) -> Unit).dispatchCaptchaAction(captchaHelper: CaptchaHelper) {
    invoke(SignupAction.SetLoading(true))
    captchaHelper.verify()
}
