/*
 * Builds the top-countries card for insights. The repository's per-country stream stats for a
 * period are combined with the countries load state, cut down to at most three country items, and
 * pushed into topCountriesStateFlow. Each new emission from either source rebuilds the whole list.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ImageType
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

private suspend fun InsightsMusicViewModel.monitorTopCountries(
    selectedPeriod: Long
) {
    combine(
        insightRepository.getTopCountries(selectedPeriod),
        insightRepository.countriesState
    ) { topCountries, status ->
        val tracks = topCountries.map { country ->
            TrackItemHolder(
                title = country.insightCountry.country,
                titleDisplay = country.insightCountry.countryDisplayName,
                streams = country.insightPeriodForStore?.currentPeriod ?: 0L,
                captions = listOf(
                    "${
                        country.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
                    } ${
                        application.resources.getString(
                            R.string.insight_streams
                        )
                    }"
                ),
                coverArtUrl = null
            )
        }.filter {
            // A missing period counts as zero streams, so those countries are dropped here along
            // with real zeros.
            it.streams > 0
        }.distinctBy {
            // This runs before sorting, so for a repeated country code the first entry in
            // repository order is kept, not the one with the most streams.
            it.title
        }.sortedByDescending {
            it.streams
        }.take(3)

        RestStateHolder(
            tracks.map {
                // A missing display name falls back to the literal Unknown.
                ItemHolder(
                    title = it.titleDisplay ?: "Unknown",
                    caption = it.captions,
                    // The country code serves as the image source for the emoji
                    coverArtUrl = it.title,
                    imageType = ImageType.COUNTRY_EMOJI
                )
            },
            status
        )
    }.collectLatest {
        topCountriesStateFlow.tryEmit(it)
    }
}
