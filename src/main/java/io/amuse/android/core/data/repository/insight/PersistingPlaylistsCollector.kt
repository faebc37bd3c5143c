/*
 * Saves a release's playlists when a network result succeeds, then passes only its State
 * downstream. Each playlist is matched to a stored store by its lowercased dsp name, turned into
 * an entity tagged with the artist id, UPC and RELEASE_DETAIL category, and inserted before the
 * state is forwarded.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType

import kotlinx.coroutines.flow.FlowCollector

class PersistingPlaylistsCollector(
    private val downstream: FlowCollector<State>,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String,
) : FlowCollector<NetworkStateHolder> {

    override suspend fun emit(value: NetworkStateHolder) {
        if (value.state == State.SUCCESS) {
            val response = value.holder as InsightBaseResponseDto?
            val playlistDtos = response?.data?.playlistSummary?.playlists

            // Playlists whose dsp has no matching store are dropped. A null response or playlist
            // list leaves this null, and nothing is inserted.
            val playlistEntities = playlistDtos?.mapNotNull { playlistDto ->
                val internalStoreName = playlistDto.dsp.lowercase()
                val storeEntity = repository.insightStoresDao.getStoreFromInternalName(internalStoreName)

                storeEntity?.let {
                    playlistDto.toPlaylistEntity(
                        id = artistId,
                        storeEntity = it,
                        upc = upc,
                        filterCategoryType = InsightFilterCategoryType.RELEASE_DETAIL,
                    )
                }
            }

            playlistEntities?.let { repository.insightPlaylistDao.insert(it) }
        }
        // This runs for every value, so SUCCESS reaches downstream only after the insert. The
        // holder itself is not passed on.
        downstream.emit(value.state)
    }
}
