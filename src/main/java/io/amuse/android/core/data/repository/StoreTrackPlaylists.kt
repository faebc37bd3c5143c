/*
 * Saves playlists from a successful response into the local database, then publishes the response
 * state whatever it was.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType

internal suspend fun InsightRepository.storeTrackPlaylists(
    response: RestStateHolder<InsightBaseResponseDto>,
    artistId: Long,
) {
    if (response.state == State.SUCCESS) {
        // Playlists whose lowercased dsp matches no known store are dropped, so three entries with
        // one unknown store yield two entities, all tagged TRACK_DETAIL.
        val playlists = response.holder?.data?.playlist_summary?.playlists
            ?.mapNotNull { dto ->
                insightStoresDao
                    .getStoreFromInternalName(dto.dsp.lowercase())
                    ?.let { store ->
                        dto.toPlaylistEntity(
                            artistId = artistId,
                            store = store,
                            filterCategoryType = InsightFilterCategoryType.TRACK_DETAIL,
                        )
                    }
            }
        // Nothing is inserted when any link in the chain is null, but an empty list is still
        // passed to insert.
        playlists?.let { insightPlaylistDao.insert(it) }
    }

    _trackPlaylistState.value = response.state
}
