/*
 * Builds the Top Tracks card in the same way as the Top Releases card, using the artist-tracks
 * refresh state. Tracks for the period are mapped, kept only when their stream count is positive,
 * sorted, cut to the top three, and emitted to the tracks card flow. Before the repository
 * produces anything, the card gets an empty LOADING holder.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Top Tracks card collector.
 *
 * Emits an empty LOADING state first, then combines the raw repository flow with
 * [InsightsMusicViewModel.artistTracksRefreshState] and re-emits a
 * [NetworkStateHolder] with the three most streamed tracks onto
 * [InsightsMusicViewModel.topTracksStateFlow].
 */
internal suspend fun InsightsMusicViewModel.collectTopTracks(period: Long) {
    // This emission comes before combine because combine produces nothing until both the track
    // flow and the refresh state have emitted.
    topTracksStateFlow.tryEmit(NetworkStateHolder(holder = emptyList<ItemHolder>(), state = State.LOADING))
    // Each new value from either source rebuilds the list. Tracks with 9, 9, 4, 2 streams keep
    // both 9s in their incoming order (the sort is stable), then 4.
    combine(
        insightOverviewRepository.getTracks(period),
        artistTracksRefreshState
    ) { tracks, artistTracksState ->
        NetworkStateHolder(
            holder = tracks
                .asSequence()
                .map { it.toTrackItemHolder(this@collectTopTracks) }
                .filter { it.streams > 0 }
                .sortedByDescending { it.streams }
                .take(3)
                .map { it.toTrackCardItem() }
                .toList(),
            state = artistTracksState
        )
    }.collectLatest {
        // collectLatest cancels an unfinished earlier emission when a newer list arrives.
        topTracksStateFlow.tryEmit(it)
    }
}

/**
 * A missing title becomes the localized untitled string. A missing store period gives 0 streams
 * and a "0" caption, though such tracks are filtered out later.
 */
private fun InsightOverviewRepository.TracksMappingData.toTrackItemHolder(viewModel: InsightsMusicViewModel) =
    TrackItemHolder(
        title = insightTrack.title ?: viewModel.application.getString(R.string.amuse_app_insights_untitled),
        streams = insightPeriodForStore?.currentPeriod ?: 0,
        captions = listOf(
            "${insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L} ${viewModel.application.resources.getString(R.string.insight_streams)}"
        ),
        coverArtUrl = insightTrack.coverArt,
        isrc = insightTrack.isrc
    )

/**
 * orEmpty turns a null cover art URL into an empty string. Releases do not do this.
 */
private fun TrackItemHolder.toTrackCardItem() = ItemHolder(
    title = title,
    captions = captions,
    isrc = isrc,
    coverArtUrl = coverArtUrl.orEmpty()
)
