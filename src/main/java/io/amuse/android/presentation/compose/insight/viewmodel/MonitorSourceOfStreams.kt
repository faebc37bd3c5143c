/*
 * Drives the source-of-streams chart. It first publishes an empty loading state, then passes the
 * same track playlist data, joined with the refresh state, through the chart combiner and
 * publishes each result.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsTrackDetailViewModel.monitorSourceOfStreamsFor(
    period: Long,
    isrc: String,
) {
    // The chart gets a loading state before the repository's first value arrives.
    emitSourceOfStreams(NetworkStateHolder(emptyList<RotatedBarChartEntry>(), State.LOADING))

    insightOverviewRepository.getPlaylists(
        artistId = period,
        isrc = isrc,
        category = InsightFilterCategoryType.TRACK_DETAIL,
    ).combine(
        playlistRefreshState,
        transform = this::combineSourceOfStreams
    ).collectLatest {
        emitSourceOfStreams(it)
    }
}
