/*
 * Builds the track detail header's display holder from the latest header summary model and load
 * state. The text comes from string resources, the selected date range and the selected store, and
 * the load state is passed through unchanged.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.HeaderSummaryModel

class MonitorSummaryHeaderCombiner(
    private val viewModel: InsightsTrackDetailViewModel,
    private val isrc: String,
) {
    suspend operator fun invoke(
        stateHolder: HeaderSummaryModel,
        state: State
    ): RestStateHolder<DetailHeaderSummaryHolder> {
        // The resolved range supplies both the description in the streams title and the caption in
        // the since text.
        val dateRange =
            viewModel.insightResourceHelper.mapDateRangeToResource(stateHolder.selectedDateRange)
        // The streams title and source line are uppercased and the since text is lowercased. With
        // no selected store, the source is just the "for" prefix plus a trailing space. The
        // constructor's isrc becomes urnOrIsrc.
        return RestStateHolder(
            data = DetailHeaderSummaryHolder(
                title = stateHolder.title,
                logoUrl = stateHolder.imageUrl,
                streamsForPeriodTitle = "${
                    viewModel.application.getString(R.string.amuse_component_header_summary_streams_for)
                } ${dateRange.description}".uppercase(),
                descriptionText = "${
                    viewModel.application.getString(R.string.amuse_component_header_summary_since)
                } ${dateRange.caption}".lowercase(),
                trendHolder = stateHolder.trendHolder,
                trendTotal = stateHolder.period.currentPeriod.toSuffixed(2),
                source = "${
                    viewModel.application.getString(R.string.amuse_component_header_summary_for)
                } ${stateHolder.selectedStore?.displayName.orEmpty()}".uppercase(),
                urnOrIsrc = isrc
            ),
            state = state
        )
    }
}
