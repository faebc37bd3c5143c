/*
 * Serves as the navigation destination that lists all countries. It gets a
 * SeeAllCountriesViewModel scoped to the back stack entry and reads the track and release codes
 * from the arguments. It passes the all-countries title and a pop-back handler to toolBarHelper,
 * then draws SeeAllCountriesScreen.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel

class SeeAllCountriesComposable(private val navController: NavHostController, private val toolbarUpdater: (title: String, canGoBack: Boolean, onBackClick: () -> Unit) -> Unit) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Passing backStackEntry ties the view model's lifetime to this destination's entry rather
        // than to the host.
        val viewModel = hiltViewModel<SeeAllCountriesViewModel>(backStackEntry)
        // Both codes stay nullable and are passed on exactly as read, with no empty-string
        // fallback.
        val isrc = backStackEntry.arguments?.getString("isrc")
        val upc = backStackEntry.arguments?.getString("upc")
        val title = stringResource(id = R.string.amuse_app_insights_screen_title_all_countries)
        toolBarHelper(title, true, { navController.popBackStack() }, toolbarUpdater)
        SeeAllCountriesScreen(seeAllCountriesViewModel = viewModel, isrc, upc)
    }
}
