/*
 * Binds a track detail view model, a coroutine scope and a track code, so callers can trigger a
 * refresh without supplying any of them.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel
import kotlinx.coroutines.CoroutineScope

class TrackDetailRefresher(
    val trackDetailViewModel: InsightsTrackDetailViewModel,
    val coroutineScope: CoroutineScope,
    val isrc: String
) {
    suspend fun refresh() {
        trackDetailViewModel.refresh(coroutineScope, isrc)
    }
}
