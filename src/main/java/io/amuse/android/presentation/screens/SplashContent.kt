/*
 * Shows the splash screen as a navigation destination, handing it the activity's
 * intentNavigationScreen and the nav controller. It writes no title, so the shared title state is
 * left as it was.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import io.amuse.android.presentation.compose.screen.splash.SplashScreen

internal class SplashContent(
    private val activity: SingleActivity,
    private val navHost: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        SplashScreen(activity.intentNavigationScreen, navHost)
    }
}
