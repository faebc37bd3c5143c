/*
 * Streams the track's playlist data, joined with the refresh state, into the top-playlists holder
 * that the view model publishes.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsTrackDetailViewModel.monitorPlaylistsFor(period: Long, isrc: String) {
    // This suspends until cancelled. Once both flows have a value, a change in either one rebuilds
    // the holder.
    insightOverviewRepository.getPlaylists(
        artistId = period,
        isrc = isrc,
        category = InsightFilterCategoryType.TRACK_DETAIL
    ).combine(
        playlistRefreshState,
        transform = this::combinePlaylists
    ).collectLatest {
        emitPlaylists(it)
    }
}
