/*
 * Builds the release list for a see-all screen from the current artist's insight releases.
 * retrieveAllReleases must be called to start it: it marks the state LOADING, then combines
 * searchTextStateFlow with the repository's release flow. Each new search text or release list
 * rebuilds, filters and sorts the items, then publishes them as SUCCESS. Callers write the search
 * text and read allReleasesStateFlow.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.models.ReleaseItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SeeAllReleasesViewModel(
    val application: Application,
    private val insightOverviewRepository: InsightOverviewRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * Starts as LOADING with an empty list and turns SUCCESS only when the combined flow first
     * emits.
     */
    val allReleasesStateFlow =
        MutableStateFlow(NetworkStateHolder(emptyList<ItemHolder>(), State.LOADING))
    val searchTextStateFlow = MutableStateFlow("")

    fun retrieveAllReleases(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {

            // copy keeps any earlier list on screen while a repeat call switches back to LOADING.
            allReleasesStateFlow.value =
                allReleasesStateFlow.value.copy(
                    state = State.LOADING
                )

            val artistId = preferenceRepository.getCurrentArtistId()

            searchTextStateFlow.combine(
                insightOverviewRepository.getReleases(artistId)
            ) { searchString, list ->
                list.map { data ->
                    val streamCount = data.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
                    ReleaseItemHolder(
                        title = data.insightRelease.title ?: application.getString(R.string.amuse_app_insights_untitled),
                        streams = data.insightPeriodForStore?.currentPeriod ?: 0L,
                        captions = listOf(
                            "$streamCount ${application.resources.getString(R.string.insight_streams)}"
                        ),
                        coverArtUrl = data.insightRelease.coverArt,
                        upc = data.insightRelease.upc
                    )
                }.filter {
                    // Case-insensitive substring match on the title, so "LOVE" matches "Lovely";
                    // an empty search keeps every release.
                    if (searchString.isNotEmpty()) it.title.lowercase().contains(searchString.lowercase())
                    else true
                }
            }.map { list ->
                list.sortedByDescending { it.streams }.map {
                    ItemHolder(
                        title = it.title,
                        captions = it.captions,
                        coverArtUrl = it.coverArtUrl,
                        upc = it.upc
                    )
                }
            }.map {
                NetworkStateHolder(
                    it.toList(),
                    State.SUCCESS
                )
            }
                .collectLatest {
                    // On a StateFlow, tryEmit replaces the current value and never fails.
                    allReleasesStateFlow.tryEmit(
                        it
                    )
                }
        }
    }
}
