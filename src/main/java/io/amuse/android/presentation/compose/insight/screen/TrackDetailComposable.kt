/*
 * Wraps TrackDetailScreen as a parameterless composable that forwards the view model, navigation
 * controller, track code and refresher lambda fixed at construction.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Because every input is fixed here, showing a different track needs a new instance.
 */
class TrackDetailComposable(private val trackDetailViewModel: InsightsTrackDetailViewModel, private val navController: NavHostController, private val isrc: String, private val refresher: (CoroutineScope) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrackDetailScreen(
            viewModel = trackDetailViewModel,
            navController = navController,
            isrc = isrc,
            refresher = refresher
        )
    }
}
