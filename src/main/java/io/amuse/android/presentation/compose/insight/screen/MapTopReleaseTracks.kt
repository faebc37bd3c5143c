/*
 * Turns per-track insight data into list rows for the release detail screen. Each track gets a
 * caption with its formatted stream count. Tracks without streams are dropped, the rest are ranked
 * by raw count, and the top rows are returned with the given state.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

// Keeps the three tracks with the most streams
fun InsightsReleaseDetailViewModel.mapTopReleaseTracks(
    list: List<InsightRepository.TracksMappingData>,
    state: State
): RestStateHolder<List<ItemHolder>> {
    // Example: stream counts 5, 0, 12, 7 and 3 become 5, 12, 7, 3 after the filter, then 12, 7, 5,
    // 3 after sorting, and 12, 7, 5 after take. The sort is stable, so equal counts keep their
    // input order.
    val releaseTracks = list
        .asSequence()
        .map {
            val streams = it.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
            TrackItemHolder(
                title = it.insightTrack.title,
                captions = listOf("$streams ${application.resources.getString(R.string.insight_streams)}"),
                streams = it.insightPeriodForStore?.currentPeriod ?: 0L,
                coverArtUrl = it.insightTrack.coverArt,
                isrc = it.insightTrack.isrc,
                upc = it.insightTrack.upc
            )
        }.filter {
            // A missing period or count became 0 above, so such tracks never reach the result,
            // even though a caption was built for them.
            it.streams > 0L
        }.sortedByDescending { item ->
            item.streams
        }.take(3).map { item ->
            ItemHolder(
                title = item.title,
                captions = item.captions,
                coverArtUrl = item.coverArtUrl ?: "",
                isrc = item.isrc,
                upc = item.upc
            )
        }.toList()
    return RestStateHolder<List<ItemHolder>>(releaseTracks, state)
}
