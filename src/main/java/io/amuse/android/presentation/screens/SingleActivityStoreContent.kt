/*
 * Composable content that makes the activity's app store available to the navigation tree through
 * StoreProvider, and passes the hCaptcha configuration on to navigation.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import com.hcaptcha.sdk.HCaptchaConfig
import org.reduxkotlin.compose.StoreProvider

internal class SingleActivityStoreContent(
    private val activity: SingleActivity,
    private val hCaptchaConfig: HCaptchaConfig,
) {

    @Composable
    operator fun invoke() {
        StoreProvider(store = activity.appStore) {
            activity.navigation(hCaptchaConfig)
        }
    }
}
