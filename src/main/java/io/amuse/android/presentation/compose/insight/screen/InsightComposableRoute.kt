/*
 * Builds the insights music destination with a pull-to-refresh wrapper. The constructor takes
 * everything the screen needs, and invoke renders it inside an animated navigation scope. Each
 * composition pushes the insights title to the toolbar, then shows MusicScreen. A pull gesture
 * there asks the music view model to refresh, using a scope tied to this composition.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import io.amuse.android.R
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel

internal class InsightComposableRoute(
    private val toolbarUpdater: (String, Boolean, () -> Unit) -> Unit,
    private val swipeRefreshState: SwipeRefreshState,
    private val musicViewModel: InsightsMusicViewModel,
    private val navController: NavHostController,
    private val artistId: Long
) {

    /**
     * The operator invoke on the AnimatedContentScope receiver lets a caller holding this route
     * render it as a destination body with route.invoke(entry) inside that scope.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        val insightTitle = stringResource(id = R.string.amuse_app_insights_screen_title_insights)
        // The title, false and an empty lambda line up with the (String, Boolean, () -> Unit)
        // shape of toolbarUpdater. This runs on every recomposition, not only once.
        toolBarHelper(
            insightTitle,
            false,
            {},
            toolbarUpdater
        )
        // The scope is cancelled when this route leaves composition, so a refresh still running at
        // that point is cancelled with it.
        val coroutineScope = rememberCoroutineScope()
        // The caller owns swipeRefreshState, so whether the spinner shows depends on code outside
        // this route.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                musicViewModel.refresh(
                    coroutineScope
                )
            },
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
            },
        ) {
            MusicScreen(musicViewModel, navController, artistId)
        }
    }

}
