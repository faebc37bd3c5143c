/*
 * Turns a header summary model and a load state into a display-ready header wrapped in a
 * NetworkStateHolder. The plain function builds the overview header for the music view model. The
 * class builds the richer detail header for one track. Both resolve the selected date range to
 * text resources, then build prefixed, case-normalised labels.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.HeaderSummaryModel
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import java.util.Locale

/**
 * The date range resolves to a resource model whose description feeds the title and whose caption
 * feeds the trend text.
 */
internal suspend fun summaryHeaderCombiner(
    viewModel: InsightsMusicViewModel,
    model: HeaderSummaryModel,
    state: State
): NetworkStateHolder {
    val resourceModel = viewModel.insightResourceHelper.mapDateRangeToResource(
        model.selectedDateRange
    )
    // Each label is a localized prefix, one space, then the dynamic part. Kotlin's argument-less
    // uppercase() and lowercase() are already locale-invariant, so they match the Locale.ROOT
    // calls in the class.
    val dailiesForTitle = "${viewModel.application.getString(
        R.string.amuse_component_header_summary_streams_for
    )} ${resourceModel.description}".uppercase()

    val sinceDate = ("${viewModel.application.getString(
        R.string.amuse_component_header_summary_since
    )} ${resourceModel.caption}").lowercase()

    // The whole label, store name included, is uppercased after concatenation.
    val shareForString =
        ("${viewModel.application.getString(R.string.amuse_component_header_summary_for)} " +
                "${model.selectedStore?.displayName.orEmpty()}").uppercase()

    return NetworkStateHolder(
        holder = HeaderSummaryHolder(
            streamsForGivenDays = dailiesForTitle,
            streams = model.period.currentPeriod.toSuffixed(2),
            selectedStore = shareForString,
            trendHolder = model.trendHolder,
            trendDescriptionByDateRange = sinceDate
        ),
        state = state
    )
}

/**
 * The track code is captured at construction because HeaderSummaryModel does not carry it, and it
 * is copied into every header this instance builds.
 */
internal class SummaryHeaderCombiner(
    private val viewModel: InsightsTrackDetailViewModel,
    private val isrc: String
) : suspend (HeaderSummaryModel, State) -> NetworkStateHolder {

    override suspend fun invoke(
        summaryModel: HeaderSummaryModel,
        state: State
    ): NetworkStateHolder {
        val resource = viewModel.insightResourceHelper.mapDateRangeToResource(
            summaryModel.selectedDateRange
        )
        val description =
            "${viewModel.application.getString(R.string.amuse_component_header_summary_streams_for)} ${resource.description}".uppercase(
                Locale.ROOT
            )
        val caption =
            "${viewModel.application.getString(R.string.amuse_component_header_summary_since)} ${resource.caption}".lowercase(
                Locale.ROOT
            )
        // A null selectedStore leaves only the prefix, not the text "null".
        val storeName =
            "${viewModel.application.getString(R.string.amuse_component_header_summary_for)} ${summaryModel.selectedStore?.displayName.orEmpty()}".uppercase(
                Locale.ROOT
            )
        // A missing title falls back to the localized "untitled" string, so the header never shows
        // an empty or null title.
        val artistTitle = summaryModel.title
            ?: viewModel.application.getString(R.string.amuse_app_insights_untitled)
        // The image URL and trend holder pass through unchanged; only the text fields are
        // reformatted here.
        val model = DetailHeaderSummaryHolder(
            imageUrl = summaryModel.imageUrl,
            title = artistTitle,
            streamsForGivenDays = description,
            streams = summaryModel.period.currentPeriod.toSuffixed(2),
            selectedStore = storeName,
            trendHolder = summaryModel.trendHolder,
            trendDescriptionByDateRange = caption,
            isrc = isrc
        )
        return NetworkStateHolder(holder = model, state = state)
    }
}
