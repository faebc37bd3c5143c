/*
 * Loads the playlists for one ISRC and entry point, and keeps the track detail playlists section
 * up to date for as long as the caller's coroutine runs.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class MonitorPlaylistsLoader(
    private val model: InsightsTrackDetailViewModel,
    private val isrc: String
) {

    suspend operator fun invoke(entryPoint: Long) {

        val combined = MonitorPlaylistsCombineTransform(model)
        val collected = MonitorPlaylistsCollector(model)

        // combine re-runs the transform with the newest value of each flow whenever either flow
        // emits. collectLatest cancels a collector call that is still running once a newer result
        // arrives.
        model.insightRepository.getPlaylists(
            entryPoint,
            isrc = isrc,
            selectedCategoryType = InsightFilterCategoryType.TRACK_DETAIL
        ).combine(
            model.insightRepository.trackPlaylistState
        ) { playlistData, playListState ->
            combined(playlistData, playListState)
        }.collectLatest { trackData ->
            collected(trackData)
        }
    }
}
