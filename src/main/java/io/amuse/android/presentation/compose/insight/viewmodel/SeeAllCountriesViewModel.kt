package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ImageType
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class SeeAllCountriesViewModel(
    private val application: Application,
    private val insightOverviewRepository: InsightOverviewRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * Starts as an empty LOADING state, so the screen shows loading before the first fetch
     * completes.
     */
    val allCountriesStateFlow =
        MutableStateFlow<NetworkStateHolder>(
            NetworkStateHolder(emptyList<ItemHolder>(), State.LOADING)
        )
    val searchTextStateFlow = MutableStateFlow("")

    /**
     * The caller's scope owns the collection, which runs until that scope is cancelled. Each call
     * launches a further collector.
     */
    fun retrieveAllCountries(
        coroutineScope: CoroutineScope,
        isrc: String?,
        upc: String?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistId()
            // Resets to LOADING on every call, so a retry or a new id clears the previous list
            // before new data arrives.
            allCountriesStateFlow.tryEmit(NetworkStateHolder(emptyList(), State.LOADING))

            // isrc takes precedence over upc. When both are null, countries are fetched across all
            // tracks of the current artist.
            val itemsFlow = when {
                isrc != null -> insightOverviewRepository.getTrackCountries(
                    artistId = artistId,
                    isrc = isrc
                )

                upc != null -> insightOverviewRepository.getReleaseCountries(
                    artistId = artistId,
                    upc = upc
                )

                else -> insightOverviewRepository.getTrackCountries(
                    artistId = artistId
                )
            }

            // The list is recomputed whenever either the search text or the repository items
            // change. collectLatest drops an emission still in progress when a newer one arrives,
            // so the latest search wins.
            searchTextStateFlow.combine(itemsFlow) { searchText, items ->
                val list = items.asSequence()
                    .map { itemArtistTrack ->
                        val platformsFor = listOf(
                            "${
                                itemArtistTrack.insightPeriodForStore?.currentPeriod?.toSuffixed(
                                    2
                                ) ?: 0} ${application.resources.getString(R.string.insight_streams)}"
                        )
                        // The positional null fills the remaining TrackItemHolder parameter. A
                        // missing current period counts as 0 streams, so such countries sort last.
                        TrackItemHolder(
                            title = itemArtistTrack.insightCountry.country,
                            titleDisplay = itemArtistTrack.insightCountry.countryDisplayName,
                            streams = itemArtistTrack.insightPeriodForStore?.currentPeriod ?: 0,
                            captions = platformsFor,
                            null,
                        )
                    }
                    // An empty search text keeps every country
                    .filter {
                        // Matching is case-insensitive on the display name only. An item with a
                        // null display name never matches a non-empty search, so it shows only
                        // while the search text is empty.
                        searchText.isEmpty() || it.titleDisplay?.lowercase()
                            ?.contains(searchText.lowercase()) ?: false
                    }
                    .distinctBy { it.title }
                    .sortedByDescending { it.streams }
                    .map { trackItemHolder ->
                        ItemHolder(
                            title = trackItemHolder.titleDisplay
                                ?: application.getString(R.string.amuse_app_insights_unknown),
                            captions = trackItemHolder.captions,
                            imageType = ImageType.COUNTRY_EMOJI,
                            isrc = trackItemHolder.title
                        )
                    }.toList()

                NetworkStateHolder(list, State.SUCCESS)
            }.collectLatest {
                // tryEmit on a MutableStateFlow always succeeds, since it conflates to the newest
                // value.
                allCountriesStateFlow.tryEmit(it)
            }
        }
    }
}
