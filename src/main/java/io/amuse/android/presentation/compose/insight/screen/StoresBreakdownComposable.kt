/*
 * Serves as the stores breakdown destination. It sets the toolbar title and a pop-back handler
 * through toolBarHelper, then draws StoresBreakdownDetailScreen with a view model handed in
 * through the constructor.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel

/**
 * The view model comes from the constructor instead of hiltViewModel, so every visit shares one
 * instance. Neither invoke argument is read.
 */
class StoresBreakdownComposable(private val navController: NavHostController, private val toolbarUpdater: (title: String, canGoBack: Boolean, onBackClick: () -> Unit) -> Unit, val musicViewModel: InsightsMusicViewModel) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val title = stringResource(id = R.string.amuse_app_insights_stores_breakdown)
        toolBarHelper(title, true, { navController.popBackStack() }, toolbarUpdater)
        StoresBreakdownDetailScreen(insightsMusicViewModel = musicViewModel)
    }
}
