package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.hcaptcha.sdk.HCaptchaConfig
import io.amuse.android.presentation.compose.screen.auth.SignInScreen

/**
 * Sign-in destination. Hands the captcha config and the activity's Google sign-in client to the
 * screen, and neither sets a title nor touches back handling.
 */
internal class SingleActivityNavigation4_1_1_2(
    private val hCaptchaConfig: HCaptchaConfig,
    private val activity: SingleActivity
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        SignInScreen(hCaptchaConfig, activity.googleSignInClient, composer, 0)
    }
}
