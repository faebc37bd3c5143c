/*
 * Renders the all-tracks route. It reads the "upc" argument, gets a view model tied to the back
 * stack entry, and sets the toolbar title with a back action that pops the navigation stack. It
 * then shows the tracks screen. This destination has no pull-to-refresh wrapper and no refresher,
 * unlike the release and track detail destinations.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllTracksViewModel

class SeeAllTracksDestination(
    private val navController: NavHostController,
    private val toolbarUpdater: (
        title: String,
        showBackButton: Boolean,
        backListener: () -> Unit
    ) -> Unit
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Unlike the detail destinations, a missing "upc" stays null here rather than becoming an
        // empty string, and the screen receives it as is.
        val upc: String? = navBackStackEntry.arguments?.getString("upc")

        val seeAllTracksViewModel: SeeAllTracksViewModel = hiltViewModel(navBackStackEntry)

        val title = stringResource(id = R.string.amuse_app_insights_screen_title_all_tracks)

        // Keyed on navController so the back action keeps the same instance across recompositions.
        val goBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        toolBarHelper(title = title, isLast = true, goBack, toolbarUpdater)

        SeeAllTracksScreen(
            model = seeAllTracksViewModel,
            navController = navController,
            upc = upc
        )
    }
}
