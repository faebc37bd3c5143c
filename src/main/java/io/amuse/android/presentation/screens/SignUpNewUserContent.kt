/*
 * A navigation destination that shows the sign-up pre-check screen. On each composition it passes
 * in the Google sign-in client read from the activity.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.signup.SignUpPreCheckScreen

internal class SignUpNewUserContent(private val activity: SingleActivity) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        SignUpPreCheckScreen(activity.googleSignInClient)
    }
}
