/*
 * Turns the repository's playlist rows for one track into at most three list items for the track
 * detail screen. Each row first becomes a TrackItemHolder that carries a raw stream count. The
 * rows are then sorted by that count and mapped down to ItemHolder, and the request state is
 * passed through with them.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

class MonitorPlaylistsCombineTransform(private val model: InsightsTrackDetailViewModel) {
    suspend operator fun invoke(playlists: List<InsightRepository.PlaylistMappingData>, state: State): RestStateHolder<List<ItemHolder>> {
        // A row with no insightPeriodForStore gets the caption "0 <streams label>". Rows with a
        // period use the suffixed text from toSuffixed(2) instead of the raw number.
        val processed = playlists.map { playlistMapData ->
            val streamCount = playlistMapData.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
            // The same insightPlaylist.uuid fills both playlistUUID and uuid. The unformatted
            // streamsCount, defaulting to 0, is kept only so the rows can be sorted.
            TrackItemHolder(
                title = playlistMapData.insightPlaylist.playlistName,
                captions = listOf(
                    playlistMapData.insightPlaylist.trackName,
                    "$streamCount ${model.application.resources.getString(R.string.insight_streams)}"
                ),
                coverArtUrl = playlistMapData.insightPlaylist.trackCoverArt,
                trackUUID = playlistMapData.insightPlaylist.isrc,
                playlistUUID = playlistMapData.insightPlaylist.uuid,
                storeIconUrl = playlistMapData.store?.iconUrlColored,
                streamsCount = playlistMapData.insightPeriodForStore?.currentPeriod ?: 0L,
                coverArtUrlMiniOverlay = playlistMapData.insightPlaylist.imageUrl,
                uuid = playlistMapData.insightPlaylist.uuid
            )
        }.sortedByDescending(TrackItemHolder::streamsCount)
            .map { trackItemHolder ->
                ItemHolder(
                    title = trackItemHolder.title,
                    captions = trackItemHolder.captions,
                    image = trackItemHolder.coverArtUrl ?: "",
                    url = trackItemHolder.coverArtUrlMiniOverlay,
                    storeIconUrl = trackItemHolder.storeIconUrl,
                    playlistUUID = trackItemHolder.playlistUUID
                )
            }.take(3)
        // Counts of 500, 1200, 80 and 300 sort to 1200, 500, 300 and 80, and take(3) drops the 80
        // row. Fewer than three rows are all kept, and an empty input gives an empty list with the
        // state unchanged.
        return RestStateHolder(processed, state)
    }
}
