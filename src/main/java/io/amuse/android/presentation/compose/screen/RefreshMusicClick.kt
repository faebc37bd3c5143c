/*
 * Click callback that asks the music view model to refresh, passing along the coroutine scope
 * supplied at construction.
 */
package io.amuse.android.presentation.compose.screen

import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshMusicClick(
    private val musicViewModel: InsightsMusicViewModel,
    private val coroutineScope: CoroutineScope,
) :
    () -> Unit {
    override fun invoke() {
        musicViewModel.refresh(coroutineScope)
    }
}
