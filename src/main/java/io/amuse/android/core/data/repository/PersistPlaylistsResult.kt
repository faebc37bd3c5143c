/*
 * Saves a successful playlist response for an artist and copies the result's state into the shared
 * playlist state. On SUCCESS each playlist becomes an entity tagged OVERVIEW, and the entities are
 * inserted as one list.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType

private suspend fun InsightRepository.persistPlaylistsResult(
    result: RestStateHolder<InsightBaseResponseDto>,
    artistId: Long
) {
    if (result.state == State.SUCCESS) {
        // Stores are matched by lowercased dsp. A playlist with no matching store is dropped, and
        // a null anywhere in the chain skips the insert, but the state is still set below.
        result.holder?.data?.playlist_summary?.playlists?.mapNotNull { playlist ->
            insightStoresDao.getStoreFromInternalName(playlist.dsp.lowercase())?.let { store ->
                playlist.toPlaylistEntity(
                    artistId = artistId,
                    store = store,
                    category = InsightFilterCategoryType.OVERVIEW
                )
            }
        }?.let { playlistToBeSaved ->
            insightPlaylistDao.insert(playlistToBeSaved)
        }
        _playlistState.value = result.state
    } else {
        _playlistState.value = result.state
    }
}
