/*
 * Caches a successful insight response's playlists and then publishes the response state. A
 * playlist is kept only when its store resolves, and the shared state flow is updated last, after
 * any insert has finished.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun persistReleasePlaylists(
    holder: RestStateHolder<InsightBaseResponseDto>,
    artistId: Long,
    upc: String,
    insightStoresDao: InsightStoresDao,
    insightPlaylistDao: InsightPlaylistDao,
    releasePlaylistState: MutableStateFlow<State>,
) {
    if (holder.state == State.SUCCESS) {
        val playlistSummary = holder.holder?.data?.playlistSummary
        val entities = playlistSummary?.playlists
            ?.mapNotNull { playlist ->
                insightStoresDao.getStoreFromInternalName(playlist.dsp.lowercase())?.let {
                    playlist.toPlaylistEntity(
                        id = artistId,
                        storeEntity = it,
                        upc = upc,
                        filterCategoryType = InsightFilterCategoryType.RELEASE_DETAIL,
                    )
                }
            }
        // Null when the response has no data, playlist summary or playlist list. An empty list,
        // where no store matched, is still passed to insert.
        if (entities != null) {
            insightPlaylistDao.insert(entities)
        }
    }
    // Runs for every state, so a FAILURE reaches observers without touching the cache.
    releasePlaylistState.value = holder.state
}
