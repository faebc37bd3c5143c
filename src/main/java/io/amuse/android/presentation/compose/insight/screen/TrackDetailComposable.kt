package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel

/**
 * Wraps the track detail screen as a no-argument composable. The view model, isrc and refresher
 * are fixed at construction.
 */
class TrackDetailComposable(private val trackDetailViewModel: InsightsTrackDetailViewModel, private val navController: NavHostController, private val isrc: String, private val refresher: (Boolean) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrackDetailScreen(
            trackDetailViewModel = trackDetailViewModel,
            navController = navController,
            isrc = isrc,
            detailRefresher = refresher
        )
    }
}
