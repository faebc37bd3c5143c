/*
 * Builds the playlist list for an insights screen for the current artist, narrowed by an optional
 * track or release code. retrieveAllPlaylists picks a filter category, then runs in a
 * caller-supplied scope on the IO dispatcher. There it combines the repository's playlist stream
 * with searchTextStateFlow. Each pairing is mapped to TrackItemHolder rows, filtered by title,
 * sorted by streams and converted to ItemHolder. Results go to allPlaylistsStateFlow, which starts
 * in LOADING and is reset to LOADING on each call.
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
    val application: Application,
    private val insightRepository: InsightRepository,
    private val preferenceRepository: PreferenceRepository,
    private val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {
    /**
     * Screen state read by the UI; it holds an empty LOADING holder until the first result is
     * emitted.
     */
    val allPlaylistsStateFlow: MutableStateFlow<RestStateHolder<List<ItemHolder>>> =
        MutableStateFlow(RestStateHolder(listOf(), State.LOADING))
    /**
     * Search text typed by the user; an empty string means no filtering, and each change makes the
     * combine below emit again with the latest playlist list.
     */
    val searchTextStateFlow = MutableStateFlow<String>("")

    fun retrieveAllPlaylists(
        coroutineScope: CoroutineScope,
        isrc: String?,
        upc: String,
    ) {
        // A non-blank isrc with an empty upc gives TRACK_DETAIL; any non-empty upc gives
        // RELEASE_DETAIL even when isrc is also set; all else gives OVERVIEW. For example, isrc
        // "X" with upc "Y" yields RELEASE_DETAIL.
        val filterCategoryType =
            when {
                !isrc.isNullOrBlank() && upc.isEmpty() -> InsightFilterCategoryType.TRACK_DETAIL
                upc.isNotEmpty() -> InsightFilterCategoryType.RELEASE_DETAIL
                else -> InsightFilterCategoryType.OVERVIEW
            }
        // Collection lives as long as the caller's scope, so cancelling that scope stops updates.
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistId()
            // tryEmit on a MutableStateFlow always succeeds, so the LOADING state is shown before
            // the first combined value arrives.
            allPlaylistsStateFlow.tryEmit(RestStateHolder(listOf(), State.LOADING))
            combine(
                searchTextStateFlow,
                insightRepository.getPlaylists(
                    artistId,
                    isrc,
                    upc,
                    filterCategoryType = filterCategoryType,
                ),
            ) { typedText, dataList ->
                val list =
                    dataList
                        .map {
                            // Caption text uses the suffixed form of the current-period count; a
                            // row with no store period shows 0.
                            val streams =
                                it.insightPeriodForStore?.let { toSuffixed(it.currentPeriod, 2) }
                                    ?: 0L
                            // The raw current-period count is kept separately in streams,
                            // defaulting to 0, so sorting uses numbers rather than the suffixed
                            // caption text.
                            TrackItemHolder(
                                title = it.insightPlaylist.playlistName,
                                streams = it.insightPeriodForStore?.currentPeriod ?: 0,
                                captions =
                                    listOf(
                                        it.insightPlaylist.trackName,
                                        "$streams ${application.resources.getString(
                                            R.string.insight_streams
                                        )}"
                                    ),
                                storeIconUrl = it.store?.iconUrlColored,
                                coverArtUrl = it.insightPlaylist.imageUrl,
                                coverArtUrlMiniOverlay = it.insightPlaylist.trackCoverArt,
                                isrc = it.insightPlaylist.isrc,
                                playlistUUID = it.insightPlaylist.uuid,
                                playlistId = it.insightPlaylist.playlistId,
                            )
                        }
                // Rows are sorted by raw stream count, highest first. The conversion to ItemHolder
                // drops streams and playlistId, and a null cover URL becomes an empty string.
                RestStateHolder(
                    list
                        .filter {
                            // Case-insensitive substring match on the playlist title only, so
                            // track names in captions are not searched.
                            if (typedText.isNotEmpty()) {
                                it.title.lowercase().contains(typedText.lowercase())
                            } else {
                                true
                            }
                        }.sortedByDescending { it.streams }
                        .map {
                            ItemHolder(
                                title = it.title,
                                captions = it.captions,
                                isrc = it.isrc,
                                playlistUUID = it.playlistUUID,
                                coverArtUrl = it.coverArtUrl ?: "",
                                coverArtUrlMiniOverlay = it.coverArtUrlMiniOverlay,
                                storeIconUrl = it.storeIconUrl,
                            )
                        },
                    State.SUCCESS,
                )
            }.collectLatest {
                // collectLatest drops work on an older value when a newer one arrives; every
                // finished value replaces the state as SUCCESS, even when the filtered list is
                // empty.
                allPlaylistsStateFlow.tryEmit(it)
            }
        }
    }
}
