/*
 * Forwards each mapped playlist holder to the view model's playlist state flow, serving as the
 * collectLatest action.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal class PlaylistsStateEmitter(
    private val model: InsightsReleaseDetailViewModel
) {
    suspend operator fun invoke(holder: NetworkStateHolder) {
        model.playlistsStateFlow.tryEmit(holder)
    }
}
