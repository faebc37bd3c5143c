/*
 * Holds an optional message and captcha response, both null when absent.
 */
package io.amuse.android.domain.model.captcha

data class CaptchaBody(
    val message: String? = null,
    val captchaResponse: CaptchaResponse? = null
)
