/*
 * Builds the playlist card rows from repository playlist data and pairs them with the load state
 * that loadPlaylists combined in.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

// Keeps the three playlists with the most streams.
internal suspend fun InsightsReleaseDetailViewModel.transformPlaylists(
    playlists: List<InsightRepository.PlaylistMappingData>,
    state: State
): RestStateHolder<List<ItemHolder>> {
    // Each row is first built as a TrackItemHolder, which keeps the raw stream count for filtering
    // and sorting. It is then reduced to the ItemHolder the card shows.
    val trackItemHolders = playlists.map {
        // toSuffixed(2) runs only on a present count; a missing period or count gives the label 0.
        val streamLabel =
            it.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
        // The second caption is the label, a space, and then the insight_streams string resource.
        val streamsString = "$streamLabel ${application.resources.getString(
            R.string.insight_streams
        )}"
        TrackItemHolder(
            title = it.insightPlaylist.playlistName,
            captions = listOf(it.insightPlaylist.trackName, streamsString),
            streams = it.insightPeriodForStore?.currentPeriod ?: 0L,
            coverArtUrl = it.insightPlaylist.imageUrl,
            upc = it.insightPlaylist.upc,
            playlistId = it.insightPlaylist.playlistId,
            playlistUUID = it.insightPlaylist.uuid,
            storeIconUrl = it.store?.iconUrlColored
        )
    }.filter { it.streams > 0L }.sortedByDescending { it.streams }.map {
        // The filter drops rows with zero or missing streams, so an empty input or all-zero counts
        // yield an empty list. The sort is stable, so ties keep their input order; for example,
        // counts 500, 0, 1200, 80, 300 leave 1200, 500, 300.
        ItemHolder(
            title = it.title,
            captions = it.captions,
            coverArtUrl = it.coverArtUrl.orEmpty(),
            storeIconUrl = it.storeIconUrl,
            playlistUUID = it.playlistUUID
        )
    }.take(3).toList()
    // The given state passes through unchanged beside the items.
    return RestStateHolder(trackItemHolders, state)
}
