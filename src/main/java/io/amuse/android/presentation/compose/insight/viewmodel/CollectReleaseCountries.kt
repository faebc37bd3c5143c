/*
 * Builds the top-country summary for a release by turning country insight rows into display items
 * and pairing them with the state from the persist flow. Each time either flow emits, a new holder
 * goes to releaseCountriesStateFlow, and collectLatest keeps this function suspended for as long
 * as collection runs.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.component.ImageType
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsReleaseDetailViewModel.collectReleaseCountries(period: Long, upc: String) {
    val innerFlow = insightOverviewRepository.getReleaseCountries(
        artistId = period,
        upc = upc
    )

    // The values of this flow serve as the network state of each emitted holder.
    val outerFlow = insightReleaseRepository.prepareAndPersistReleaseCountry(
        artistId = period,
        upc = upc
    )

    // Rows with missing or zero streams are dropped, and duplicate country codes keep their first
    // row. The three highest counts then remain, so streams of 500, 0, 1200, 300 and 80 give 1200,
    // 500 and 300.
    combine(
        innerFlow, outerFlow
    ) { data, state ->
        val list = data.map { item ->
            TrackItemHolder(
                title = item.insightCountry.country,
                titleDisplay = item.insightCountry.countryDisplayName,
                streams = item.insightPeriodForStore?.currentPeriod ?: 0,
                captions = listOf(
                    "${
                        item.insightPeriodForStore?.currentPeriod?.toSuffixed(decimals = 2) ?: 0
                    } ${application.resources.getString(R.string.insight_streams)}"
                ),
                null
            )
        }.filter { it.streams > 0 }.distinctBy { it.title }.sortedByDescending { track -> track.streams }.take(3)
            .map { track ->
                ItemHolder(
                    title = track.titleDisplay ?: application.getString(R.string.amuse_app_insights_unknown),
                    captions = track.captions,
                    coverArtUrl = track.title,
                    imageType = ImageType.COUNTRY_EMOJI
                )
            }
        // coverArtUrl holds the country code, which the COUNTRY_EMOJI image type uses in place of
        // a URL.
        NetworkStateHolder(
            holder = list, state = state
        )
    }.collectLatest {
        releaseCountriesStateFlow.tryEmit(it)
    }
}
