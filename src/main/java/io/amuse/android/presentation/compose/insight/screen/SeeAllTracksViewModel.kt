/*
 * Builds the list shown on an all-tracks insight screen. retrieveAllTracks reads the current
 * artist id, then joins the repository's track flow with the search text. It publishes a filtered
 * list, sorted by streams, into allTracksStateFlow. The caller supplies the coroutine scope, so
 * collection lasts only as long as that scope. Changing searchTextStateFlow re-runs the filtering
 * on the latest tracks without creating a new repository flow.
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
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SeeAllTracksViewModel(
    private val application: Application,
    private val insightRepository: InsightRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper
) : ViewModel() {
    /**
     * Starts as LOADING with an empty list so the screen has a state before the first emission.
     */
    val allTracksStateFlow: MutableStateFlow<RestStateHolder<List<ItemHolder>>> =
        MutableStateFlow(RestStateHolder(data = listOf(), state = State.LOADING))

    /**
     * An empty string means no filter. Any other value matches track titles as a case-insensitive
     * substring.
     */
    val searchTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    fun retrieveAllTracks(
        coroutineScope: CoroutineScope,
        upc: String?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // Resets the state to LOADING but keeps the previous list in data until new results
            // arrive.
            allTracksStateFlow.value = allTracksStateFlow.value.copy(state = State.LOADING)
            val artistId = preferenceRepository.getCurrentArtistId()
            // combine emits only after both flows have emitted, then again whenever either
            // changes, each time using the latest value of both.
            searchTextStateFlow.combine(
                insightRepository.getTracks(
                    artistId,
                    upc = upc
                )
            ) { searchText, tracks ->
                tracks.asSequence()
                    .map {
                        // Tracks without period data count as 0 streams, so they sort last. Their
                        // caption also shows 0 instead of the suffixed count.
                        TrackItemHolder(
                            title = it.insightTrack.title,
                            streams = it.insightPeriodForStore?.currentPeriod ?: 0,
                            captions = listOf(
                                "${
                                    (it.insightPeriodForStore?.currentPeriod?.toSuffixed(2)
                                        ?: 0)
                                } ${application.resources.getString(R.string.insight_streams)}"
                            ),
                            coverArtUrl = it.insightTrack.coverArt,
                            isrc = it.insightTrack.isrc
                        )
                    }
                    .filter { track ->
                        if (searchText.isNotEmpty()) {
                            track.title.lowercase()
                                .contains(searchText.lowercase())
                        } else {
                            true
                        }
                    }
                    .sortedByDescending { it.streams }
                    .map {
                        // Converts each track to the generic row model. A missing cover art
                        // becomes an empty image URL.
                        ItemHolder(
                            title = it.title,
                            captions = it.captions,
                            isrc = it.isrc,
                            logoImageUrl = it.coverArtUrl ?: ""
                        )
                    }
                    .toList()
            }.collectLatest {
                // collectLatest drops work on an older list once a newer one arrives. tryEmit on a
                // MutableStateFlow never fails, so every result replaces the state with SUCCESS.
                allTracksStateFlow.tryEmit(
                    RestStateHolder(
                        data = it,
                        state = State.SUCCESS
                    )
                )
            }
        }
    }
}
