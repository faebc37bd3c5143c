/*
 * Effect disposal result that calls restore on the captcha helper, if one was given.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult
import io.amuse.android.util.CaptchaHelper

private class CaptchaRestoreEffect(private val captchaHelper: CaptchaHelper?) : DisposableEffectResult {
    override fun dispose() {
        captchaHelper?.restore()
    }
}
