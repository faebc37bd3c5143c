/*
 * Builds the summary header for a date range. It first sends a placeholder with "Loading" text and
 * a flat trend, then builds one header for each combined update of the repository's summary and
 * its request state. Each summary becomes localized captions: the range text comes from
 * insightResourceHelper and the stream count is formatted with toSuffixed.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SummaryHeaderCollector(
    private val viewModel: InsightsMusicViewModel
) {

    suspend operator fun invoke(dateRangeOrdinal: Long) {
        // The placeholder carries a zero SAME trend, so the header shows neutral values while
        // loading.
        viewModel.headerSummaryStateFlow.tryEmit(
            RestStateHolder(
                HeaderSummaryHolder(
                    "Loading",
                    "Loading",
                    "Loading",
                    TrendHolder(0f, Trend.SAME),
                    "Loading"
                ),
                State.LOADING
            )
        )
        // A new HeaderSummaryHolder is built whenever the summary or the state emits, once both
        // have emitted at least once.
        viewModel.insightRepository.getAllStoreSummaryHeader(dateRangeOrdinal).combine(
            viewModel.insightRepository.getSummaryHeaderState()
        ) { _summary, _state ->
            val selectedDateRanger = viewModel
                .insightResourceHelper
                .mapDateRangeToResource(_summary.selectedDateRange)

            // The caption and store lines are uppercased and the since line is lowercased, so each
            // resource prefix and its appended text share one case. A null selectedStore leaves
            // only the "for" prefix.
            RestStateHolder(
                model = HeaderSummaryHolder(
                    streamsCaption = "${
                        viewModel.application.getString(
                            R.string.amuse_component_header_summary_streams_for
                        )
                    } ${selectedDateRanger.description}".uppercase(),
                    streamCount = _summary.period.currentPeriod.toSuffixed(decimals = 2),
                    viewedStore = "${
                        viewModel.application.getString(
                            R.string.amuse_component_header_summary_for
                        )
                    } ${_summary.selectedStore?.displayName.orEmpty()}".uppercase(),
                    trendHolder = _summary.trendHolder,
                    since = "${
                        viewModel.application.getString(
                            R.string.amuse_component_header_summary_since
                        )
                    } ${selectedDateRanger.caption}".lowercase()
                ),
                state = _state
            )
        }.collectLatest {
            viewModel.headerSummaryStateFlow.tryEmit(it)
        }
    }
}
