/*
 * Loads the current artist's playlist insights and publishes them as a state the screen observes,
 * filtered by search text and sorted by streams. retrieveAllPlaylists picks a filter category from
 * isrc and upc. On an IO coroutine it then reads the artist id, emits LOADING and combines the
 * search text flow with the repository's playlist flow. Each combined emission maps rows to items,
 * filters, sorts and emits SUCCESS. Each call starts a new collection in the caller's scope.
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
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.compose.models.TrackItemHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SeeAllPlaylistsViewModel(
    private val application: Application,
    private val insightOverviewRepository: InsightOverviewRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {

    /**
     * Starts as LOADING with an empty list, so the screen shows loading before the first call
     * writes to it.
     */
    val allPlaylistsStateFlow = MutableStateFlow(NetworkStateHolder(emptyList<ItemHolder>(), State.LOADING))
    /**
     * The screen writes the query here. Because combine keeps the latest playlist emission, each
     * change re-filters without calling the repository again.
     */
    val searchTextStateFlow = MutableStateFlow("")

    fun retrieveAllPlaylists(
        coroutineScope: CoroutineScope,
        isrc: String?,
        upc: String,
    ) {
        // isrc "X" with upc "" gives TRACK_DETAIL, and any non-empty upc gives RELEASE_DETAIL even
        // when isrc is set. A blank isrc with an empty upc gives OVERVIEW. Note that upc is
        // checked only for emptiness, not blankness.
        val insightFilterCategoryType = when {
            !isrc.isNullOrBlank() && upc.isEmpty() -> InsightFilterCategoryType.TRACK_DETAIL
            upc.isNotEmpty() -> InsightFilterCategoryType.RELEASE_DETAIL
            else -> InsightFilterCategoryType.OVERVIEW
        }

        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistId()
            // Resets to LOADING on every call, so items from an earlier call are not shown while
            // the new flow starts.
            allPlaylistsStateFlow.tryEmit(NetworkStateHolder(emptyList<ItemHolder>(), State.LOADING))

            searchTextStateFlow.combine(
                insightOverviewRepository.getPlaylists(
                    artistId = artistId,
                    isrc = isrc,
                    upc = upc,
                    category = insightFilterCategoryType,
                ),
            ) { searchText, insightPlaylists ->
                insightPlaylists.map {
                    // The caption uses the suffixed value while sorting uses the raw
                    // currentPeriod. Rows without period data fall back to 0.
                    val streams = it.insightPeriodForStore?.currentPeriod?.toSuffixed(2) ?: 0L
                    val trackEngagementText = "$streams ${application.resources.getString(R.string.insight_streams)}"

                    // A null or empty playlist name becomes the untitled string, whereas trackName
                    // falls back only when it is null.
                    TrackItemHolder(
                        title = it.insightPlaylist.playlistName.orEmpty()
                            .takeIf { item -> item.isNotEmpty() }
                            ?: application.getString(R.string.amuse_app_insights_untitled),
                        streams = it.insightPeriodForStore?.currentPeriod ?: 0L,
                        captions = listOf(
                            it.insightPlaylist.trackName ?: application.getString(R.string.amuse_app_insights_untitled),
                            trackEngagementText,
                        ),
                        coverArtUrl = it.insightPlaylist.imageUrl,
                        coverArtUrlMiniOverlay = it.insightPlaylist.trackCoverArt,
                        isrc = it.insightPlaylist.isrc,
                        playlistUUID = it.insightPlaylist.uuid,
                        id = it.insightPlaylist.playlistId,
                        storeIconUrl = it.store?.iconUrlColored,
                    )
                }
                    .filter { searchText.isEmpty() || it.title.lowercase().contains(searchText.lowercase()) }
                    .sortedByDescending { it.streams }
                    .map {
                        // Runs after the case-insensitive title filter and the descending sort on
                        // raw streams. sortedByDescending is stable, so equal counts keep
                        // repository order. A null cover URL becomes an empty string here.
                        ItemHolder(
                            title = it.title,
                            captions = it.captions,
                            isrc = it.isrc,
                            playlistUUID = it.playlistUUID,
                            coverArtUrl = it.coverArtUrl.orEmpty(),
                            coverArtUrlMiniOverlay = it.coverArtUrlMiniOverlay,
                            storeIconUrl = it.storeIconUrl,
                        )
                    }
                    .let { items ->
                        NetworkStateHolder(items.toList(), State.SUCCESS)
                    }
            }.collectLatest {
                // collectLatest keeps running until the caller's scope is cancelled, and each
                // combined result replaces the published state.
                allPlaylistsStateFlow.tryEmit(it)
            }
        }
    }
}
