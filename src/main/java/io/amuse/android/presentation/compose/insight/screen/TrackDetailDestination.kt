/*
 * Renders the track detail route, keyed by the "isrc" argument. It mirrors the release detail
 * destination: a view model tied to the back stack entry, a toolbar whose back action pops the
 * stack, and the detail screen inside pull-to-refresh. The swipe gesture and the screen share one
 * remembered refresher. That refresher starts the view model's refresh on the IO dispatcher in the
 * composition's scope, calling the view model directly rather than through a top-level helper.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackDetailDestination(
    private val navController: NavHostController,
    private val toolbarUpdater: (
        title: String,
        showBackButton: Boolean,
        backListener: () -> Unit
    ) -> Unit,
    private val swipeRefreshState: SwipeRefreshState
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Scoped to this back stack entry, so the same view model survives recompositions and is
        // cleared when the entry is popped.
        val trackDetailViewModel: InsightsTrackDetailViewModel = hiltViewModel(navBackStackEntry)

        // Cancelled when the destination leaves composition, along with any refresh it launched.
        val coroutineScope = rememberCoroutineScope()

        // A missing bundle or missing "isrc" key yields an empty string, which is then used for
        // the screen and for every refresh.
        val isrc = navBackStackEntry.arguments?.getString("isrc") ?: ""

        // The scope handed in is ignored; refreshes always run in the composition's scope.
        val refresher = remember(coroutineScope, trackDetailViewModel, isrc) {
            { _: CoroutineScope ->
                refreshTrack(
                    coroutineScope,
                    trackDetailViewModel,
                    isrc
                )
            }
        }

        val title = stringResource(id = R.string.amuse_app_insights_screen_title_track_detail)
        // Remembered per navController so the toolbar receives a stable back lambda.
        val goBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        // Runs on each composition, forwarding the localized title and back action toward
        // toolbarUpdater.
        toolBarHelper(title = title, isLast = true, goBack, toolbarUpdater)

        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                refresher.invoke(coroutineScope)
            },
            indicator = { state, refreshTrigger ->
                SwipeRefreshIndicator(state = state, refreshTriggerDistance = refreshTrigger)
            }
        ) {
            TrackDetailScreen(
                viewModel = trackDetailViewModel,
                navController = navController,
                isrc = isrc,
                refresher = refresher
            )
        }
    }

    private fun refreshTrack(
        coroutineScope: CoroutineScope,
        trackDetailViewModel: InsightsTrackDetailViewModel,
        isrc: String
    ) {
        // Each swipe or screen-triggered refresh launches a new coroutine; an earlier one still
        // running is not cancelled here.
        coroutineScope.launch(Dispatchers.IO) {
            trackDetailViewModel.refresh(coroutineScope, isrc)
        }
    }
}
