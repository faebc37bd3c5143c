/*
 * Builds the release detail header and publishes it. The all-store summary for the given period
 * and UPC is paired with the repository's header state. Each pairing turns the date range and
 * selected store into display labels, wraps the header and the state in a RestStateHolder, and
 * pushes it into headerSummaryStateFlow.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import java.util.Locale

suspend fun InsightsReleaseDetailViewModel.collectSummaryHeader(upc: String, periodId: Long) {
    // combine emits nothing until both flows have produced a first value, then rebuilds the header
    // whenever either one emits.
    combine(
        insightRepository.getAllStoreSummaryHeader(
            periodId,
            upc = upc
        ),
        insightRepository.summaryHeaderState,
    ) { it, state ->

        val insightDateRangeResource =
            insightResourceHelper.mapDateRangeToResource(it.selectedDateRange)

        val streamDate = "${application.getString(R.string.amuse_component_header_summary_streams_for)} ${insightDateRangeResource.description}"
        val sinceDateText = "${application.getString(R.string.amuse_component_header_summary_since)} ${insightDateRangeResource.caption}"
        // A null selected store leaves only the prefix, not the literal text "null".
        val filterByStore = "${application.getString(R.string.amuse_component_header_summary_for)} ${it.selectedStore?.displayName.orEmpty()}"

        RestStateHolder(
            DetailHeaderSummaryHolder(
                coverArtUrl = it.imageUrl,
                title = it.title,
                streamsText = streamDate.uppercase(Locale.ROOT),
                streamsNumber = it.period.currentPeriod.toSuffixed(2),
                currentRangeFilter = filterByStore.uppercase(Locale.ROOT),
                trendHolder = it.trendHolder,
                sinceDateText = sinceDateText.lowercase(Locale.ROOT),
                upc = upc,
            ),
            state
        )
    }.collectLatest {
        headerSummaryStateFlow.tryEmit(it)
    }
}
