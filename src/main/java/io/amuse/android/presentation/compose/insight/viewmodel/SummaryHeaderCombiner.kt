package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.HeaderSummaryModel

internal suspend fun summaryHeaderCombiner(
    viewModel: InsightsMusicViewModel,
    model: HeaderSummaryModel,
    state: State
): NetworkStateHolder {
    // The date range picks the resource model whose description and caption fill both the title
    // and the since line.
    val resourceModel = viewModel.insightResourceHelper.mapDateRangeToResource(
        model.selectedDateRange
    )
    // Uppercasing applies to the whole joined string, so the translated prefix and the description
    // both end up upper case.
    val dailiesForTitle = "${viewModel.application.getString(
        R.string.amuse_component_header_summary_streams_for
    )} ${resourceModel.description}".uppercase()

    // The since line is lowercased as a whole, unlike the two uppercased labels.
    val sinceDate = ("${viewModel.application.getString(
        R.string.amuse_component_header_summary_since
    )} ${resourceModel.caption}").lowercase()

    val shareForString =
        ("${viewModel.application.getString(R.string.amuse_component_header_summary_for)} " +
                "${model.selectedStore?.displayName}").uppercase()

    // The combiner never changes the refresh state; it only pairs it with the formatted header
    // text.
    return NetworkStateHolder(
        data = HeaderSummaryHolder(
            dailiesForWhat = dailiesForTitle,
            streams = model.period.currentPeriod.toSuffixed(2),
            streamsForWhat = shareForString,
            trendHolder = model.trendHolder,
            sinceDate = sinceDate
        ),
        state = state
    )
}
