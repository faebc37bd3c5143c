package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.signup.SignUpPreCheckScreen

/**
 * Sign-up pre-check destination. It passes the activity's Google sign-in client and leaves the
 * title and back handling unchanged.
 */
internal class SingleActivityNavigation4_1_1_3(private val activity: SingleActivity) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        SignUpPreCheckScreen(activity.googleSignInClient, composer, 0)
    }
}
