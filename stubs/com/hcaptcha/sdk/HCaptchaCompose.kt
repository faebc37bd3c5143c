// A stand-in for hCaptcha's Compose entry (com.hcaptcha:compose-sdk), which no registry here
// serves. It shows no challenge: once composed it reports Loaded and Opened, then Success with
// HCaptcha.token(siteKey) ("hcaptcha-token-<siteKey>"), or Failure with the error a test set
// through HCaptcha.setFailureForTest.
package com.hcaptcha.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun HCaptchaCompose(config: HCaptchaConfig, onResult: (HCaptchaResponse) -> Unit) {
    val currentOnResult by rememberUpdatedState(onResult)
    LaunchedEffect(config) {
        currentOnResult(HCaptchaResponse.Event(HCaptchaEvent.Loaded))
        currentOnResult(HCaptchaResponse.Event(HCaptchaEvent.Opened))
        val error = HCaptcha.getFailureForTest()
        currentOnResult(
            if (error != null) HCaptchaResponse.Failure(error)
            else HCaptchaResponse.Success(HCaptcha.token(config.siteKey)),
        )
    }
}
