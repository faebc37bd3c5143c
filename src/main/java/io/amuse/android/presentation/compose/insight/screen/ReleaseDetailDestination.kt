/*
 * Renders the release detail route. It reads the "upc" argument, gets a view model tied to the
 * back stack entry, and sets the toolbar title with a back action that pops the navigation stack.
 * It then shows the detail screen inside pull-to-refresh. The swipe gesture and the screen itself
 * both reload through one remembered refresher lambda. That lambda launches the view model's
 * refresh on the IO dispatcher in the composition's coroutine scope.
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
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built with a navigation controller, a toolbar callback taking title, back-button flag and back
 * action, and a pull-to-refresh state that the caller owns; invoke renders the route on each
 * composition.
 */
class ReleaseDetailDestination(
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

        // Passing the back stack entry scopes the view model to that entry, so it outlives
        // recompositions and is cleared once the entry is popped.
        val releaseDetailViewModel: InsightsReleaseDetailViewModel = hiltViewModel(navBackStackEntry)

        // A missing arguments bundle or missing "upc" key becomes an empty string, which is passed
        // unchanged to the screen and to every refresh.
        val upc = navBackStackEntry.arguments?.getString("upc") ?: ""

        // This scope is cancelled when the destination leaves composition, and refresh coroutines
        // launched in it are cancelled with it.
        val coroutineScope = rememberCoroutineScope()

        // The scope handed in is ignored; refreshes always run in the composition's scope.
        val refresher = remember(coroutineScope, releaseDetailViewModel, upc) {
            { _: CoroutineScope ->
                refreshRelease(
                    coroutineScope,
                    releaseDetailViewModel,
                    upc
                )
            }
        }

        val title = stringResource(id = R.string.amuse_app_insights_screen_title_release_detail)
        // Keyed on navController, so recompositions reuse the same lambda instance for the
        // toolbar's back action.
        val goBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        // Called on every composition of this destination, forwarding the localized title and back
        // action toward toolbarUpdater.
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
            ReleaseDetailScreen(
                model = releaseDetailViewModel,
                navController = navController,
                upc = upc,
                refresher = refresher
            )
        }
    }

    private fun refreshRelease(
        coroutineScope: CoroutineScope,
        releaseDetailViewModel: InsightsReleaseDetailViewModel,
        upc: String
    ) {
        // This private overload does not suspend. It hands off to the top-level suspending
        // refreshRelease, which takes the same values in the order view model, scope, upc.
        coroutineScope.launch(Dispatchers.IO) {
            refreshRelease(releaseDetailViewModel, coroutineScope, upc)
        }
    }
}
