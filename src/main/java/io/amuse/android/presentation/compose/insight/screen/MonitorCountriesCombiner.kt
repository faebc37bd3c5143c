/*
 * Turns repository country data into at most three country rows for the screen, keeping the
 * repository state alongside. MonitorCountriesLauncher passes invoke to combine, so the list is
 * rebuilt on every emission of either flow.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ImageType
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder

internal class MonitorCountriesCombiner(private val viewModel: InsightsReleaseDetailViewModel) {
    operator fun invoke(
        countries: List<InsightRepository.CountryMappingData>,
        state: State
    ): RestStateHolder<List<ItemHolder>> {
        // Streams of 500, 0, 1200, 800 and 300 become 1200, 800 and 500. The zero is filtered out,
        // the rest are sorted descending, and the top three are kept. distinctBy runs before
        // sorting, so for a repeated title it keeps the first in input order, not the largest.
        return countries.map { countryMappingData ->
            val suffixedStreams = countryMappingData.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
            val streamsLabel = viewModel.application.resources.getString(R.string.insight_streams)
            val country = countryMappingData.insightCountry.country
            val title = countryMappingData.insightCountry.countryDisplayName
            // A missing period counts as zero streams, so that country is dropped by the filter
            // below.
            val currentStreams = countryMappingData.insightPeriodForStore?.currentPeriod ?: 0L
            TrackItemHolder(
                country,
                title,
                currentStreams,
                listOf("$suffixedStreams $streamsLabel"),
                null
            )
        }.filter { it.streams > 0L }.distinctBy { it.title }
            .sortedWith(MonitorCountriesStreamsComparator())
            .take(3)
            .map {
                // A null display title shows as "Unknown", while titleSlug keeps the title value
                // used for de-duplication.
                ItemHolder(
                    title = it.titleDisplay ?: "Unknown",
                    captions = it.captions,
                    titleSlug = it.title,
                    imageType = ImageType.COUNTRY_EMOJI
                )
            }.toList().run { RestStateHolder(this, state) }
    }
}
