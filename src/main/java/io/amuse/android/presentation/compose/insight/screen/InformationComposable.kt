/*
 * Serves as the navigation destination for the information screen. It gets an
 * InformationScreenViewModel scoped to the back stack entry and reads three nullable identifiers
 * from the arguments. It picks the toolbar title from which identifiers are present, then passes
 * all three unchanged to InformationScreen.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel

class InformationComposable(
    private val navController: NavHostController,
    private val toolbarUpdater: (title: String, canGoBack: Boolean, onBackClick: () -> Unit) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<InformationScreenViewModel>(backStackEntry)
        val isrc = backStackEntry.arguments?.getString("isrc")
        val upc = backStackEntry.arguments?.getString("upc")
        val playlistUUID = backStackEntry.arguments?.getString("playlistUUID")

        // Branches are tried in order, so the track title appears only when a track code is set
        // and no playlist id is. For example, isrc "A" with upc "B" and no playlist gives the
        // track title, while isrc "A" with a playlist id and no upc gives the playlist title.
        val title = when {
            !isrc.isNullOrEmpty() && playlistUUID.isNullOrEmpty() -> stringResource(
                id = R.string.amuse_app_insights_screen_title_track_information
            )
            !upc.isNullOrEmpty() -> stringResource(id = R.string.amuse_app_insights_screen_title_release_information)
            // This is reached only when the playlist id is missing and neither code is usable, so
            // the title is empty.
            playlistUUID.isNullOrEmpty() -> ""
            else -> stringResource(
                id = R.string.amuse_app_insights_screen_title_playlist_information
            )
        }
        toolBarHelper(title, true, { navController.popBackStack() }, toolbarUpdater)
        InformationScreen(isrc, upc, playlistUUID, viewModel = viewModel)
    }
}
