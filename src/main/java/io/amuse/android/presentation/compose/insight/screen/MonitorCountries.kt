/*
 * Builds a track's top-three country list by pairing the repository's country trend cards with the
 * request state. It turns those cards into display items and publishes each result to
 * trackCountriesStateFlow, suspending for as long as the combined flow runs.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ImageType
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

private suspend fun InsightsTrackDetailViewModel.monitorCountries(trackId: Long, isrc: String) {
    combine(
        insightRepository.getTrackCountries(trackId, isrc),
        insightRepository.trackCountriesState
    ) { countryStoreTrendCards, state ->
        RestStateHolder(
            data = countryStoreTrendCards.map {
                // A missing period counts as 0 streams, so the filter drops that country.
                // distinctBy keeps each country's first entry in list order, not its largest. Then
                // the three largest remain: streams 500, 0, 900, 120, 40 give 900, 500, 120.
                with(it.insightCountry) {
                    TrackItemHolder(
                        title = country,
                        titleDisplay = countryDisplayName,
                        streams = it.insightPeriodForStore?.currentPeriod ?: 0,
                        captions = listOf("${it.insightPeriodForStore?.currentPeriod?.toSuffixed(decimals = 2) ?: 0} ${application.resources.getString(R.string.insight_streams)}"),
                        null
                    )
                }
            }.filter { it.streams > 0 }
                .distinctBy { it.title }
                .sortedByDescending { it.streams }
                .take(3)
                .map {
                    // The raw country value goes into imageUrl and is paired with
                    // ImageType.COUNTRY_EMOJI. A null display name shows "Unknown".
                    ItemHolder(
                        title = it.titleDisplay ?: "Unknown",
                        captions = it.captions,
                        imageUrl = it.title,
                        imageType = ImageType.COUNTRY_EMOJI
                    )
                }
                .toList(),
            state = state
        )
    }.collectLatest {
        trackCountriesStateFlow.tryEmit(it)
    }
}
