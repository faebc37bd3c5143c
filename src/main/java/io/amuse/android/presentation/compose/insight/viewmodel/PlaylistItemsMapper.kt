/*
 * Turns repository playlist rows for one release into at most three list items for the release
 * detail insight screen, paired with a network state. Each row first becomes a TrackItemHolder
 * whose stream count drives filtering and ordering. The survivors are then reduced to the
 * ItemHolder values the UI shows. PlaylistsMonitor passes invoke to combine as its transform.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

internal class PlaylistItemsMapper(
    private val model: InsightsReleaseDetailViewModel
) {
    suspend operator fun invoke(
        list: List<InsightOverviewRepository.PlaylistMappingData>,
        state: State
    ): NetworkStateHolder {
        // Rows whose current-period count is null or zero are dropped, the rest are sorted by
        // count descending and cut to three; for example, counts 500, 0, 1200, 300, 800 yield
        // 1200, 800, 500.
        val content = list.map { playlistMappingData ->
            TrackItemHolder(
                title = playlistMappingData.insightPlaylist.playlistName.let {
                    // A null or empty playlist name falls back to the untitled string, while the
                    // track name below falls back only when null.
                    if (it.isNullOrEmpty()) {
                        model.application.getString(R.string.amuse_app_insights_untitled)
                    } else {
                        it
                    }
                },
                streams = playlistMappingData.insightPeriodForStore?.currentPeriod ?: 0L,
                coverArtUrl = playlistMappingData.insightPlaylist.imageUrl,
                captions = listOf(
                    playlistMappingData.insightPlaylist.trackName
                        ?: model.application.getString(R.string.amuse_app_insights_untitled),
                    "${
                        playlistMappingData.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0
                    } ${model.application.resources.getString(R.string.insight_streams)}"
                ),
                upc = playlistMappingData.insightPlaylist.upc,
                playlistUUID = playlistMappingData.insightPlaylist.uuid,
                storeIconUrl = playlistMappingData.store?.iconUrlColored,
                id = playlistMappingData.insightPlaylist.uuid
            )
        }.filter { it.streams > 0 }
            .sortedByDescending { it.streams }
            .map {
                // Only display fields are kept: upc, id and the stream count are not carried over,
                // and a null cover URL becomes an empty string.
                ItemHolder(
                    title = it.title,
                    captions = it.captions,
                    playlistUUID = it.playlistUUID,
                    coverArtUrl = it.coverArtUrl ?: "",
                    storeIconUrl = it.storeIconUrl
                )
            }.take(n = 3).toList()

        // The state from the refresh flow is returned unchanged beside the list.
        return NetworkStateHolder(
            holder = content,
            state = state
        )
    }
}
