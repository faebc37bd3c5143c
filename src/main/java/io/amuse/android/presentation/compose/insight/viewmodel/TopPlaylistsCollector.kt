/*
 * Builds the artist's top three playlists by current-period streams for the overview insights
 * category and publishes them, with the network state, to topPlayListsStateFlow. A loading
 * placeholder goes out first. Then stored playlists are combined with the repository's
 * fetch-and-persist state flow, so every emission from either side rebuilds the list.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsMusicViewModel.collectTopPlaylists(artistId: Long) {
    // Emitted before collection starts so the UI shows loading with no rows until the combined
    // flow produces its first value, which needs both sources to have emitted at least once.
    topPlayListsStateFlow.tryEmit(NetworkStateHolder(holder = emptyList<ItemHolder>(), state = State.LOADING))
    // A null or empty playlist name and a null track name both fall back to the untitled label,
    // but an empty track name is kept as it is. Missing period data reads as 0 streams, and its
    // caption then shows 0.
    val topPlayListsFlow =
        insightOverviewRepository
            .getPlaylists(
                artistId = artistId,
                category = InsightFilterCategoryType.OVERVIEW,
            )
            .combine(
                insightOverviewRepository.prepareAndPersistPlaylists(
                    artistId = artistId,
                ),
            ) { insightPlaylistsEntityData, networkState ->
                insightPlaylistsEntityData
                    .map { entity ->
                        TrackItemHolder(
                            playlistUUID = entity.insightPlaylist.uuid,
                            title =
                                entity.insightPlaylist.playlistName?.takeIf { it.isNotEmpty() }
                                    ?: application.getString(
                                        R.string.amuse_app_insights_untitled,
                                    ),
                            id = entity.insightPlaylist.playlistId,
                            streams = entity.insightPeriodForStore?.currentPeriod ?: 0L,
                            captions =
                                listOf(
                                    entity.insightPlaylist.trackName
                                        ?: application.getString(
                                            R.string.amuse_app_insights_untitled,
                                        ),
                                    "${
                                        entity.insightPeriodForStore?.currentPeriod?.toSuffixed(
                                            decimals = 2,
                                        ) ?: 0L
                                    } ${application.resources.getString(
                                        R.string.insight_streams,
                                    )}",
                                ),
                            coverArtUrl = entity.insightPlaylist.imageUrl,
                            coverArtUrlMiniOverlay = entity.insightPlaylist.trackCoverArt,
                            storeIconUrl = entity.store?.iconUrlColored,
                            isrc = entity.insightPlaylist.isrc,
                        )
                    }
                    .filter { it.streams > 0L }
                    .sortedByDescending { it.streams }
                    .map {
                        // Rows with zero streams are dropped and the rest sorted, with ties kept
                        // in repository order and no de-duplication, so streams [3000, 0, 1500,
                        // 800, 2000] become 3000, 2000, 1500. The id and isrc are not carried into
                        // ItemHolder, and a null cover URL becomes an empty string.
                        ItemHolder(
                            title = it.title,
                            captions = it.captions,
                            coverArtUrl = it.coverArtUrl ?: "",
                            coverArtUrlMiniOverlay = it.coverArtUrlMiniOverlay,
                            storeIconUrl = it.storeIconUrl,
                            playlistUUID = it.playlistUUID,
                        )
                    }
                    .take(n = 3)
                    .toList()
                    .let {
                        // The whole list of up to three rows is paired with whichever network
                        // state arrived last, so a state change alone re-emits the same rows.
                        NetworkStateHolder(holder = it, state = networkState)
                    }
            }
    // Suspends for as long as the combined flow keeps emitting. collectLatest cancels an
    // unfinished handling of a value when a newer one arrives.
    topPlayListsFlow.collectLatest {
        topPlayListsStateFlow.tryEmit(
            it,
        )
    }
}
