/*
 * Serves as a navigation destination. It reads the track and release codes from the back stack
 * entry's arguments, passes the daily insights title and a pop-back handler to toolBarHelper, and
 * then draws TimeSeriesDetailScreen for those codes.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.amuse.android.R

class DailyTimeSeriesComposable(private val navController: NavHostController, private val toolbarUpdater: (title: String, canGoBack: Boolean, onBackClick: () -> Unit) -> Unit) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Missing arguments become empty strings, so TimeSeriesDetailScreen never receives null
        // codes.
        val isrc = backStackEntry.arguments?.getString("isrc").orEmpty()
        val upc = backStackEntry.arguments?.getString("upc").orEmpty()
        val title = stringResource(id = R.string.amuse_app_insights_daily)
        toolBarHelper(title, true, { navController.popBackStack() }, toolbarUpdater)
        TimeSeriesDetailScreen(isrc = isrc, upc = upc)
    }
}
