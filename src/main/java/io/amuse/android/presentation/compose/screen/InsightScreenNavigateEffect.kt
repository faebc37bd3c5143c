/*
 * Once a positive artist id is present, refreshes the insight settings for the first time. Then,
 * if a back stack entry exists, it navigates to "music_screen" through navigateAndClean.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import io.amuse.android.presentation.compose.extension.navigateAndClean
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.InsightScreenNavigateEffect(
    viewModel: InsightsSettingsViewModel,
    navController: NavHostController,
    artistId: State<Long>,
) {
    // An id of 0 or below, such as 0L, skips both the refresh and the navigation.
    if (artistId.value > 0L) {
        viewModel.refreshFirstTime(this)
        navController.currentBackStackEntry?.let {
            navController.navigateAndClean("music_screen")
        }
    }
}
