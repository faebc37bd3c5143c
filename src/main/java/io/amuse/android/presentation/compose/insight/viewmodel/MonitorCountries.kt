/*
 * Turns a track's per-country stream figures into at most three ranked country rows for
 * trackCountriesStateFlow. The country flow is combined with the state flow from
 * prepareAndPersistTrackCountry. Any change to either one rebuilds the rows and tags them with the
 * latest state.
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

internal suspend fun InsightsTrackDetailViewModel.monitorCountries(
    artistId: Long,
    isrc: String,
) {
    val topCountriesFlow = insightOverviewRepository.getTrackCountries(artistId, isrc)
    val countriesStateFlow = insightTrackRepository.prepareAndPersistTrackCountry(artistId, isrc)

    topCountriesFlow
        .combine(countriesStateFlow) { trackForStore, dataState ->
            // top three countries by streams, one entry per country
            val top3Items: List<TrackItemHolder> = trackForStore.map {
                // A missing currentPeriod gives 0 streams and is filtered out. Duplicates by
                // country code are dropped before sorting, so the first one in source order
                // survives. Example: streams 500, 0, 1200, 800, 300 leave 1200, 800, 500.
                TrackItemHolder(
                    it.insightCountry.country,
                    it.insightCountry.countryDisplayName,
                    it.insightPeriodForStore?.currentPeriod ?: 0L,
                    listOf(
                        "${it.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L} ${application.resources.getString(
                            R.string.insight_streams,
                        )}",
                    ),
                    null,
                )
            }
                .filter { it.streams > 0L
                }
                .distinctBy { it.title }
                .sortedByDescending { it.streams }
                .take(3)

            val items: List<ItemHolder> = top3Items.map {
                // The country code goes into coverArtUrl alongside ImageType.COUNTRY_EMOJI. A null
                // display name falls back to the unknown label.
                ItemHolder(
                    title = it.titleDisplay ?: application.getString(R.string.amuse_app_insights_unknown),
                    captions = it.captions,
                    coverArtUrl = it.title,
                    imageType = ImageType.COUNTRY_EMOJI,
                )
            }
            NetworkStateHolder(
                holder = items,
                state = dataState,
            )
        }.collectLatest { networkStateHolder ->
            trackCountriesStateFlow.tryEmit(networkStateHolder)
        }
}
