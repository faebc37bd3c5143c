/*
 * Turns an artist's stored per-country stream insights into at most three country rows for the
 * insights screen, each paired with the latest network state. The repository's country list and
 * its fetch-and-persist state flow are combined, so the list is rebuilt whenever either one emits.
 * Each rebuilt result is pushed into topCountriesStateFlow.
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

internal suspend fun InsightsMusicViewModel.collectTopCountries(artistId: Long) {
    // Missing period data counts as 0 streams, so those countries are then filtered out.
    // Duplicates by country code keep the first one in repository order, before sorting, so [SE
    // 500, NO 1200, SE 900] gives NO 1200 then SE 500. The country code becomes coverArtUrl for
    // the emoji image, and a missing display name falls back to the unknown label.
    val topCountriesFlow =
        insightOverviewRepository.getTopCountries(artistId)
            .combine(insightOverviewRepository.prepareAndPersistCountries(artistId)) { countries, networkState ->
                countries.asSequence()
                    .map { country ->
                        TrackItemHolder(
                            title = country.insightCountry.country,
                            titleDisplay = country.insightCountry.countryDisplayName,
                            streams = country.insightPeriodForStore?.currentPeriod ?: 0L,
                            captions =
                                listOf(
                                    "${
                                        country.insightPeriodForStore?.currentPeriod?.toSuffixed(
                                            decimals = 2,
                                        ) ?: 0L
                                    } ${application.resources.getString(
                                        R.string.insight_streams,
                                    )}",
                                ),
                            coverArtUrl = null,
                        )
                    }
                    .filter { it.streams > 0L }
                    .distinctBy { it.title }
                    .sortedByDescending { it.streams }
                    .take(3)
                    .map { country ->
                        ItemHolder(
                            title =
                                country.titleDisplay
                                    ?: application.getString(
                                        R.string.amuse_app_insights_unknown,
                                    ),
                            captions = country.captions,
                            imageType = ImageType.COUNTRY_EMOJI,
                            coverArtUrl = country.title,
                        )
                    }
                    .toList()
                    .let { NetworkStateHolder(holder = it, state = networkState) }
            }

    // collectLatest keeps this call suspended for as long as the combined flow runs, so the
    // caller's coroutine owns its lifetime.
    topCountriesFlow.collectLatest {
        topCountriesStateFlow.tryEmit(
            it,
        )
    }
}
