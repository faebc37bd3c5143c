/*
 * Drives the source-of-streams chart for one ISRC and entry point. It first marks the chart as
 * loading, then feeds every combined playlist and state update through the transform and the
 * collector until the caller's coroutine ends.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class MonitorSourceOfStreamsLoader(
    private val model: InsightsTrackDetailViewModel,
    private val isrc: String
) {

    suspend operator fun invoke(entryPoint: Long) {

        val combined = MonitorSourceOfStreamsCombineTransform(model)
        val collected = MonitorSourceOfStreamsCollector(model)

        // This loading value with an empty list is emitted before the repository flows are
        // subscribed to. The chart therefore shows a loading state until the first combined result
        // replaces it.
        model.sourceOfStreamsState.tryEmit(
            RestStateHolder(
                listOf(), State.LOADING
            )
        )
        // This request uses the same call and filter as the playlists loader. Each emission from
        // either flow rebuilds the chart, and collectLatest drops a pending collection once a
        // newer result arrives.
        model.insightRepository.getPlaylists(entryPoint, isrc = isrc, selectedCategoryType = InsightFilterCategoryType.TRACK_DETAIL).combine(
            model.insightRepository.trackPlaylistState
        ) { playlistData, playListState ->
            combined(playlistData, playListState)
        }.collectLatest { trackData ->
            collected(trackData)
        }
    }
}
