/*
 * Loads per-country stream insights for one track, one release, or all of the current artist's
 * tracks, and turns them into a filtered, sorted list for a screen. retrieveAllCountries first
 * resets allCountriesStateFlow to loading. It then picks a repository flow and combines it with
 * searchTextStateFlow, so both new data and new search text rebuild the list. The screen writes
 * search text into searchTextStateFlow and reads results from allCountriesStateFlow. Collection
 * runs in the caller's scope on Dispatchers.IO and lasts until that scope is cancelled.
 */
package io.amuse.android.presentation.compose.insight.screen

import android.app.Application
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ImageType
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class SeeAllCountriesViewModel(
    private val application: Application,
    private val insightRepository: InsightRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {

    /**
     * Starts as LOADING with an empty list, and is replaced by a SUCCESS holder on every combined
     * emission.
     */
    val allCountriesStateFlow = MutableStateFlow(
        RestStateHolder(
            rest = listOf<ItemHolder>(),
            state = State.LOADING
        )
    )
    /**
     * An empty string means no filtering, and it gives combine an initial value, so the list
     * appears as soon as countries arrive.
     */
    val searchTextStateFlow = MutableStateFlow("")

    fun retrieveAllCountries(coroutineScope: CoroutineScope, isrc: String?, upc: String?) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.currentArtistId
            allCountriesStateFlow.tryEmit(
                RestStateHolder(
                    rest = listOf(),
                    state = State.LOADING
                )
            )
            // isrc wins over upc, so isrc "A" with upc "B" queries track "A"; when both are null,
            // all of the artist's tracks are queried.
            val countryFlow = if (isrc != null) {
                insightRepository.getTrackCountries(artistId, isrc)
            } else {
                if (upc != null) {
                    insightRepository.getReleaseCountries(artistId, upc)
                } else {
                    insightRepository.getTrackCountries(artistId)
                }
            }

            val trackStateHolderFlow =
                searchTextStateFlow.combine(countryFlow) { searchText, countries ->
                    RestStateHolder(
                        rest = countries.asSequence().map {
                            // A missing period counts as 0 streams, which gives the caption "0"
                            // followed by the streams label.
                            TrackItemHolder(
                                it.insightCountry.country,
                                it.insightCountry.countryDisplayName,
                                it.insightPeriodForStore?.currentPeriod ?: 0L,
                                listOf(
                                    "${
                                        it.insightPeriodForStore?.currentPeriod?.toSuffixed(2)
                                            ?: 0
                                    } ${application.resources.getString(R.string.insight_streams)}"
                                ),
                                null,
                            )
                        }.filter {
                            // The match is a case-insensitive substring match on the display name,
                            // and a null name is dropped when the search is non-empty. distinctBy
                            // keeps the first item per country code before the sort, so streams
                            // 500 and 1200 list 1200 first.
                            searchText.isEmpty() || (it.titleDisplay?.lowercase()
                                ?.contains(searchText.lowercase()) ?: false)
                        }
                            .distinctBy { it.title }
                            .sortedByDescending { it.streams }
                            .map {
                                ItemHolder(
                                    title = it.titleDisplay ?: "Unknown",
                                    captions = it.captions,
                                    // The country code drives the flag emoji image
                                    imageUrl = it.title,
                                    imageType = ImageType.COUNTRY_EMOJI,
                                )
                            }
                            .toList(), state = State.SUCCESS
                    )
                }

            // collectLatest suspends for as long as the repository flow lives, and tryEmit on a
            // MutableStateFlow never fails.
            trackStateHolderFlow.collectLatest {
                allCountriesStateFlow.tryEmit(it)
            }
        }
    }


}
