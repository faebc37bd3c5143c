/*
 * Builds the source-of-streams bar chart from playlist rows. Rows are grouped by the source type
 * the resource helper derives from each container subtype. Each group's share of all
 * current-period streams is scaled onto 0 to 100 and becomes an entry with a title and colour.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.util.AmuseMath

internal suspend fun InsightsReleaseDetailViewModel.transformSourceOfStreams(
    playlists: List<InsightRepository.PlaylistMappingData>,
    state: State
): RestStateHolder<List<RotatedBarChartEntry>> {
    // Missing periods count as 0. This total forms the upper end of the input range for every
    // group's ratio.
    val totalCurrentPeriod = playlists.sumOf {
        it.insightPeriodForStore?.currentPeriod ?: 0L
    }

    // Rows whose subtype maps to no type share the null key. They form one entry with an empty
    // title and an empty colour string.
    val rotatedBarChartEntries = playlists.groupBy {
        insightResourceHelper.toSourceOfStreamsType(it.insightPlaylist.containerSubType)?.name
    }.map {
        val currentPeriod = it.value.sumOf { listItem ->
            listItem.insightPeriodForStore?.currentPeriod ?: 0L
        }
        // The group's sum is scaled from the range 0 to the total onto 0 to 100.
        val streamsRatio = AmuseMath.ratioConvert(
            currentPeriod, 0L..totalCurrentPeriod, 0..100
        )
        RotatedBarChartEntry(
            title = it.key.orEmpty(),
            streamsRatio = streamsRatio,
            color = it.key?.let { key -> mapToSourceOfStreamType(key) }?.color.orEmpty()
        )
    }.toList()

    // The given state passes through unchanged beside the entries.
    return RestStateHolder(rotatedBarChartEntries, state)
}
