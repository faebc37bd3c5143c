/*
 * Builds the source-of-streams bar chart entries from the playlist rows. Rows are grouped by the
 * source type that the resource helper resolves from containerSubType, and each group's streams
 * are summed. Each sum is then scaled against the total for all rows into a value on a 0..100
 * scale.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.util.AmuseMath

class MonitorSourceOfStreamsCombineTransform(private val model: InsightsTrackDetailViewModel) {
    suspend operator fun invoke(playlists: List<InsightRepository.PlaylistMappingData>, state: State): RestStateHolder<List<RotatedBarChartEntry>> {
        // Rows without a period count as 0, both here and in each group's sum, so the group sums
        // add up to this total.
        val totalStreams = playlists.sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L }
        // Rows whose subtype resolves to no type share one null key. Their entry gets an empty
        // label and an empty color.
        val playlistsPerType = playlists.groupBy(
            { model.insightResourceHelper.toSourceOfStreamsType(it.insightPlaylist.containerSubType)?.name },
            { it }
        )
        val processedData = playlistsPerType.map { perType ->
            val eachStreamCount = perType.value.sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L }
            // The group's count is passed with the source range 0..totalStreams and the target
            // range 0..100.
            val proportion = AmuseMath.ratioConvert(
                eachStreamCount,
                0..totalStreams,
                0..100
            )
            RotatedBarChartEntry(
                label = perType.key ?: "",
                value = proportion,
                color = perType.key?.let { sourceOfStreams ->
                    model.mapToSourceOfStreamType(sourceOfStreams)?.color
                } ?: ""
            )
        }.toList()
        return RestStateHolder(processedData, state)
    }
}
