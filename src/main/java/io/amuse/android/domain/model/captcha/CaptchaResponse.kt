/*
 * Holds the outcome of a captcha check: success flag, challenge timestamp and hostname.
 */
package io.amuse.android.domain.model.captcha

import java.util.Date

data class CaptchaResponse(
    val success: Boolean,
    val challengeTs: Date,
    val hostname: String
)
