/*
 * Holds the music insights dependencies and renders MusicScreen with them when invoke runs inside
 * a composition.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel
import io.amuse.android.presentation.compose.insight.screen.MusicScreen

class MusicScreenContent(
    private val musicViewModel: InsightsMusicViewModel,
    private val navController: NavHostController,
    private val artistId: Long
) {

    /**
     * Not marked operator, so callers must write invoke() by name.
     */
    @Composable
    fun invoke() = MusicScreen(musicViewModel, navController, artistId)
}
