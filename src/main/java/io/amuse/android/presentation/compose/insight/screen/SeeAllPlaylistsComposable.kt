/*
 * Serves as the navigation destination that lists all playlists. It gets a
 * SeeAllPlaylistsViewModel scoped to the back stack entry and reads the track and release codes.
 * After setting the toolbar through toolBarHelper, it hands the codes and the navigation
 * controller to SeeAllPlaylistsScreen, which can navigate onward.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllPlaylistsViewModel

class SeeAllPlaylistsComposable(private val navController: NavHostController, private val toolbarUpdater: (title: String, canGoBack: Boolean, onBackClick: () -> Unit) -> Unit) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<SeeAllPlaylistsViewModel>(backStackEntry)
        val isrc = backStackEntry.arguments?.getString("isrc")
        // Only the release code falls back to an empty string. The track code above stays nullable
        // when it reaches SeeAllPlaylistsScreen.
        val upc = backStackEntry.arguments?.getString("upc").orEmpty()
        val title = stringResource(id = R.string.amuse_app_insights_screen_title_all_playlists)
        toolBarHelper(title, true, { navController.popBackStack() }, toolbarUpdater)
        SeeAllPlaylistsScreen(seeAllPlaylistsViewModel = viewModel, navController, isrc, upc)
    }
}
