/*
 * Starts captcha verification by marking signup as loading, then asking the helper, if present, to
 * verify.
 */
package io.amuse.android.presentation.compose.screen.signup

import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.util.CaptchaHelper
import org.reduxkotlin.Dispatcher

private suspend fun verifyCaptcha(dispatcher: Dispatcher, captchaHelper: CaptchaHelper?) {
    // Loading goes on before verification starts; handleCaptchaState turns it off again when
    // verification fails.
    dispatcher(SignupAction.SetLoading(true))
    captchaHelper?.verify()
}
