/*
 * Converts the release's playlist rows into bar chart entries, one per source-of-streams type.
 * Each entry's value is its group's current-period stream sum, passed to AmuseMath.ratioConvert
 * against the overall total with a 0..100 target.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.util.AmuseMath

internal class SourceOfStreamsMapper(
    private val model: InsightsReleaseDetailViewModel
) {
    suspend operator fun invoke(
        list: List<InsightOverviewRepository.PlaylistMappingData>,
        state: State
    ): NetworkStateHolder {
        // Null counts add zero. Rows of 30, 50 and 20 streams give 100, so the original range is
        // 0..100. An empty list gives 0 and no entries.
        val maxStreamCount = list.sumOf {
            it.insightPeriodForStore?.currentPeriod ?: 0L
        }
        // Rows whose container subtype maps to no type share a null key, which gives that bar an
        // empty label and an empty color.
        val content = list.groupBy {
            model.insightResourceHelper
                .toSourceOfStreamsType(it.insightPlaylist.containerSubType)?.name
        }.map { entry ->
            RotatedBarChartEntry(
                label = entry.key ?: "",
                value = AmuseMath.ratioConvert(
                    number = (entry.value).sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L },
                    original = 0..maxStreamCount,
                    target = 0L..100L
                ),
                color = entry.key?.let { with(model) { it.mapToSourceOfStreamType() }.color } ?: ""
            )
        }.toList()

        return NetworkStateHolder(
            holder = content,
            state = state
        )
    }
}
