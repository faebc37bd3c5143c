/*
 * Builds the source-of-streams chart. Playlist entries are grouped by the source type the resource
 * helper derives from their container subtype. Each group's streams are then summed and scaled
 * against the total, and the bars are wrapped with the given state.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.util.AmuseMath
import kotlin.ranges.LongRange

internal fun InsightsTrackDetailViewModel.combineSourceOfStreams(
    list: List<InsightOverviewRepository.PlaylistMappingData>,
    state: State,
): NetworkStateHolder {

    // Entries without a store period count as 0 streams. This total is the upper end of the
    // scaling range.
    val totalStreams = list.map {
        it.insightPeriodForStore?.currentPeriod ?: 0L
    }.sum()

    // Groups keep their first-appearance order. Entries whose subtype maps to no type share a null
    // key, which gives a bar with an empty label and colour.
    return list.groupBy { playlistData ->
        insightResourceHelper.toSourceOfStreamsType(playlistData.insightPlaylist.containerSubType)
            ?.name
    }.map {
        // For example, streams of 200 and 100 of one type and 100 of another give sums of 300 and
        // 100 against a total of 400.
        val amount = it.value.sumOf { playlistData ->
            playlistData.insightPeriodForStore?.currentPeriod ?: 0L
        }
        it.key to amount
    }.map {
        RotatedBarChartEntry(
            label = it.first.orEmpty(),
            // Share of all streams, scaled to 0..100
            value = AmuseMath.ratioConvert(
                it.second,
                LongRange(
                    0L,
                    totalStreams
                ), LongRange(0L, 100L)
            ),
            color = it.first?.mapToSourceOfStreamType()?.color.orEmpty()
        )
    }.toList().let {
        NetworkStateHolder(it, state)
    }

}
