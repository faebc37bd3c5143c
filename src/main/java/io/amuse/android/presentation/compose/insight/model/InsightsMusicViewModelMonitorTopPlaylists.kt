/*
 * Builds the top-playlists card for insights for one period. It first marks the card as loading.
 * It then combines the overview-category playlist stats with the playlist load state and emits at
 * most three items to topPlayListsStateFlow, rebuilding the list on every emission from either
 * source.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * A playlist's stream count comes from insightPeriodForStore.currentPeriod and is treated as 0
 * when absent. Its caption pairs the playlist's track name with the suffixed count.
 */
private suspend fun InsightsMusicViewModel.monitorTopPlaylists(selectedPeriod: Long) {
    // Replaces any items from a previous period with an empty loading state until the combined
    // flow delivers its first value.
    topPlayListsStateFlow.tryEmit(
        RestStateHolder(
            emptyList(), State.LOADING
        )
    )
    // Only the OVERVIEW filter category is requested, and the load state from playlistState is
    // passed through unchanged alongside the items.
    combine(
        insightRepository.getPlaylists(
            period = selectedPeriod,
            insightFilterCategoryType = InsightFilterCategoryType.OVERVIEW
        ), insightRepository.playlistState
    ) { playlist, status ->
        val tracks = playlist.map { insightPlaylistStats ->
            return@map TrackItemHolder(
                title = insightPlaylistStats.insightPlaylist.playlistName,
                streams = insightPlaylistStats.insightPeriodForStore?.currentPeriod ?: 0L,
                captions = listOf(
                    insightPlaylistStats.insightPlaylist.trackName,
                    "${
                        insightPlaylistStats.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
                    } ${
                        application.resources.getString(
                            R.string.insight_streams
                        )
                    }"
                ),
                coverArtUrl = insightPlaylistStats.insightPlaylist.imageUrl,
                coverArtUrlMiniOverlay = insightPlaylistStats.insightPlaylist.trackCoverArt,
                playlistId = insightPlaylistStats.insightPlaylist.playlistId,
                isrc = insightPlaylistStats.insightPlaylist.isrc,
                storeIconUrl = insightPlaylistStats.store?.iconUrlColored,
                playlistUUID = insightPlaylistStats.insightPlaylist.uuid
            )
        }
        RestStateHolder(
            tracks.filter {
                // Drops playlists with no streams in the period, including those whose period data
                // was missing.
                it.streams > 0
            }.sortedByDescending {
                // Highest stream count first. The cut to three happens after mapping, so only the
                // top three reach the card, and a missing cover URL becomes an empty string.
                it.streams
            }.map { trackItemHolder ->
                ItemHolder(
                    title = trackItemHolder.title,
                    caption = trackItemHolder.captions,
                    coverArtUrl = trackItemHolder.coverArtUrl ?: "",
                    coverArtUrlMiniOverlay = trackItemHolder.coverArtUrlMiniOverlay,
                    storeIconUrl = trackItemHolder.storeIconUrl,
                    playlistUUID = trackItemHolder.playlistUUID
                )
            }.take(3),
            status
        )
    }.collectLatest {
        topPlayListsStateFlow.tryEmit(it)
    }
}
