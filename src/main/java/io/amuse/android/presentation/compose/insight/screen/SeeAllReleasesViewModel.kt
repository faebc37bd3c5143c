/*
 * Builds the state for a screen listing every release of the currently selected artist, filtered
 * by search text and ordered by streams. retrieveAllReleases reads the artist id, then combines
 * the repository's release flow with searchTextStateFlow. Each emission is mapped to display items
 * and published through allReleasesStateFlow. Because a StateFlow never completes, the collection
 * runs until the passed scope is cancelled, so the caller's scope decides how long updates
 * continue.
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
import io.amuse.android.presentation.compose.models.ReleaseItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SeeAllReleasesViewModel(
    private val application: Application,
    private val insightRepository: InsightRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * Starts as LOADING with no items, so the screen can show progress before the first result
     * arrives.
     */
    val allReleasesStateFlow = MutableStateFlow(RestStateHolder(emptyList<ItemHolder>(), State.LOADING))
    /**
     * Setting this re-filters the last loaded releases; the empty default matches every release.
     */
    val searchTextStateFlow = MutableStateFlow("")

    fun retrieveAllReleases(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Only the state changes to LOADING; the existing items stay, so a repeated call keeps
            // showing the previous list until new data arrives.
            allReleasesStateFlow.value = allReleasesStateFlow.value.copy(state = State.LOADING)

            val selectedArtistId = preferenceRepository.getCurrentArtistId()

            // combine reruns the mapping with the latest value of each flow, so typing filters
            // again without fetching releases again.
            searchTextStateFlow.combine(
                insightRepository.getReleases(artistId = selectedArtistId)
            ) { searchText, insightReleaseListHolder ->
                insightReleaseListHolder.map { insightReleaseHolder ->
                    val recentStreams = insightReleaseHolder.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
                    // The caption uses the suffixed count, while streams keeps the raw count for
                    // sorting; missing period data counts as 0 in both.
                    val streamsStatsText = listOf(
                        "$recentStreams ${application.resources.getString(R.string.insight_streams)}"
                    )

                    ReleaseItemHolder(
                        title = insightReleaseHolder.insightRelease.title,
                        streams = insightReleaseHolder.insightPeriodForStore?.currentPeriod ?: 0L,
                        captions = streamsStatsText,
                        coverArtUrl = insightReleaseHolder.insightRelease.coverArt,
                        upc = insightReleaseHolder.insightRelease.upc
                    )
                }.filter { it.title.lowercase().contains(searchText.lowercase()) || searchText.isEmpty() }
                    .sortedByDescending { it.streams }
                    .map { releaseItemHolder ->
                        ItemHolder(
                            title = releaseItemHolder.title,
                            captions = releaseItemHolder.captions,
                            upc = releaseItemHolder.upc,
                            imageUrl = releaseItemHolder.coverArtUrl ?: ""
                        )
                    }.let { items ->
                        RestStateHolder(items.toList(), State.SUCCESS)
                    }
            }.collectLatest {
                // A MutableStateFlow accepts tryEmit without suspending, so the result always
                // replaces the current value.
                allReleasesStateFlow.tryEmit(it)
            }
        }
    }
}
