/*
 * Builds the searchable list of an artist's tracks for a see-all screen, ordered by stream count.
 * retrieveAllTracks reads the current artist id and then combines the search text with the
 * repository's track flow. Each emission maps tracks to TrackItemHolder, filters them by title,
 * sorts them by streams and converts them to ItemHolder. The result is published to
 * allTracksStateFlow as SUCCESS. Writing to searchTextStateFlow re-runs that pipeline for as long
 * as the caller's scope keeps the collection alive.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.TrackItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Locale

class SeeAllTracksViewModel(
    @SuppressLint("StaticFieldLeak") private val application: Application,
    private val insightOverviewRepository: InsightOverviewRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * Starts as LOADING with an empty list, so the screen has a value before any tracks arrive.
     */
    val allTracksStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(NetworkStateHolder(emptyList<ItemHolder>(), State.LOADING))

    /**
     * An empty string disables filtering, and each new value re-runs the combine block.
     */
    val searchTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Collection lasts until coroutineScope is cancelled, so calling this twice leaves two
     * collectors writing the same state.
     */
    fun retrieveAllTracks(coroutineScope: CoroutineScope, upc: String?) {
        coroutineScope.launch(Dispatchers.IO) {
            // copy keeps the previous items visible while the state switches back to LOADING.
            allTracksStateFlow.value =
                allTracksStateFlow.value.copy(
                    state = State.LOADING
                )

            // Read once, so a later artist change is not picked up by this collection.
            val currentArtistId = preferenceRepository.getCurrentArtistId()

            // combine emits only after both flows have produced a value, and the search text
            // already holds one from the start.
            combine(
                searchTextStateFlow,
                insightOverviewRepository.getTracks(currentArtistId, upc = upc)
            ) { searchText, tracks ->
                tracks
                    .asSequence()
                    .map {
                        // When period data is missing, streams is 0 and the caption starts with 0.
                        TrackItemHolder(
                            title = it.insightTrack.title
                                ?: application.getString(R.string.amuse_app_insights_untitled),
                            streams = it.insightPeriodForStore?.currentPeriod ?: 0L,
                            coverArtUrl = it.insightTrack.coverArt,
                            isrc = it.insightTrack.isrc,
                            captions = listOf(
                                """${
                                    it.insightPeriodForStore
                                        ?.currentPeriod
                                        ?.toSuffixed(2)
                                        ?: 0L
                                } ${application.resources.getString(
                                    R.string.insight_streams
                                )}"""
                            )
                        )
                    }
                    .filter {
                        // Both sides are lowercased with Locale.ROOT, so "lo" matches "Hello"
                        // whatever the device locale.
                        if (searchText.isNotEmpty()) {
                            it.title.lowercase(Locale.ROOT)
                                .contains(searchText.lowercase(Locale.ROOT))
                        } else {
                            true
                        }
                    }.sortedByDescending { it.streams }
                    .map {
                        // Stream counts are dropped here because sorting is already done, and a
                        // null cover art becomes an empty string.
                        ItemHolder(
                            title = it.title,
                            captions = it.captions,
                            isrc = it.isrc,
                            coverArtUrl = it.coverArtUrl.orEmpty()
                        )
                    }
                    .toList()
            }.collectLatest {
                // tryEmit on a StateFlow always succeeds, and collectLatest drops work on stale
                // emissions.
                allTracksStateFlow.tryEmit(
                    NetworkStateHolder(
                        holder = it,
                        state = State.SUCCESS
                    )
                )
            }
        }
    }
}
