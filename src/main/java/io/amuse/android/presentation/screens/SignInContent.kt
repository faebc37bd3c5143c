/*
 * A navigation destination that shows the sign-in screen. It passes in the hCaptcha configuration
 * given at construction and the activity's Google sign-in client.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.hcaptcha.sdk.HCaptchaConfig
import io.amuse.android.presentation.compose.screen.auth.SignInScreen

internal class SignInContent(
    private val hCaptchaConfig: HCaptchaConfig,
    private val activity: SingleActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The client is read from the activity at each composition, not captured when this object
        // is built.
        SignInScreen(hCaptchaConfig, activity.googleSignInClient)
    }
}
