/*
 * Turns the track's playlist data into at most three display items. Each entry gets a title and
 * captions with fallbacks, the items are ranked by raw current-period streams, and the top three
 * are wrapped with the given state.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

internal fun InsightsTrackDetailViewModel.combinePlaylists(
    list: List<InsightOverviewRepository.PlaylistMappingData>,
    state: State,
) = list.map {
    // The caption amount falls back to 0 when the store period or its current value is missing.
    val amount = it.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
    val subtitle = listOf(
        it.insightPlaylist.trackName ?: application.getString(R.string.amuse_app_insights_untitled),
        "$amount ${application.resources.getString(R.string.insight_streams)}",
    )
    val title =
        if (it.insightPlaylist.playlistName.isNullOrEmpty()) application.getString(R.string.amuse_app_insights_untitled) else it.insightPlaylist.playlistName
    TrackItemHolder(
        title = title,
        captions = subtitle,
        streams = it.insightPeriodForStore?.currentPeriod ?: 0,
        coverArtUrl = it.insightPlaylist.imageUrl,
        coverArtUrlMiniOverlay = it.insightPlaylist.trackCoverArt,
        isrc = it.insightPlaylist.isrc,
        storeIconUrl = it.store?.iconUrlColored,
        playlistUUID = (it.insightPlaylist.uuid),
        id = it.insightPlaylist.playlistId,
    )
}.sortedByDescending { it.streams }.map {
    // Ranking uses the raw stream count, not the suffixed caption. For example, streams of 500,
    // 1200, 30 and 900 keep 1200, 900 and 500, in that order. A null cover URL becomes an empty
    // string.
    ItemHolder(
        title = it.title,
        captions = it.captions,
        coverArtUrl = it.coverArtUrl.orEmpty(),
        coverArtUrlMiniOverlay = it.coverArtUrlMiniOverlay,
        playlistUUID = it.playlistUUID,
        storeIconUrl = it.storeIconUrl
    )
    // Only the three playlists with the most streams are shown
}.take(3).toList().let {
    NetworkStateHolder(it, state)
}
