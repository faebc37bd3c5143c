/*
 * Builds the release detail header for one upc and publishes it together with the current refresh
 * state. Invoking it with a Long, which is passed on as artistId, combines the repository's
 * summary header flow with artistTracksRefreshState. Nothing is published until both flows have
 * emitted, and each later value from either flow rebuilds the header. The call suspends for as
 * long as collection runs.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class MonitorSummaryHeaderCollector(
    private val viewModel: InsightsReleaseDetailViewModel,
    private val upc: String
) : suspend (Long) -> Unit {
    override suspend fun invoke(since: Long) {
        viewModel.insightOverviewRepository.getAllStoreSummaryHeader(
            artistId = since,
            upc = upc
        ).combine(
            viewModel.artistTracksRefreshState
        ) { model, state ->
            val dateResource = viewModel.insightResourceHelper.mapDateRangeToResource(model.selectedDateRange)
            // Labels join a localized prefix and a value with one space, then change their case. A
            // null selected store leaves only the prefix and a space. A null title falls back to
            // the untitled string.
            val header = DetailHeaderSummaryHolder(
                imageUrl = model.imageUrl,
                title = model.title ?: viewModel.application.getString(R.string.amuse_app_insights_untitled),
                streamsForGivenDays = (viewModel.application.getString(R.string.amuse_component_header_summary_streams_for) + " " + dateResource.description).uppercase(),
                streams = toSuffixed(model.period.currentPeriod, 2),
                selectedStore = (viewModel.application.getString(R.string.amuse_component_header_summary_for) + " " + model.selectedStore?.displayName.orEmpty()).uppercase(),
                trendHolder = model.trendHolder,
                trendDescriptionByDateRange = (viewModel.application.getString(R.string.amuse_component_header_summary_since) + " " + dateResource.caption).lowercase(),
                upc = upc
            )
            NetworkStateHolder(header, state)
        }.collectLatest {
            viewModel.headerSummaryStateFlow.tryEmit(it)
        }
    }
}
