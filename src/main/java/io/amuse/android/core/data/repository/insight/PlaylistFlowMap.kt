/*
 * Applies a single playlist fetch result. The overview playlists are written before the fetch
 * state is returned, so a caller that sees SUCCESS can read the stored rows.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType

/**
 * Maps one playlist fetch result to its state; on SUCCESS the artist's overview playlists are
 * stored first (playlists whose store is unknown locally are skipped).
 */
internal class PlaylistFlowMap(
    private val holder: NetworkStateHolder,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    /**
     * Non-success states pass straight through with nothing stored.
     */
    suspend operator fun invoke(id: Long): State {
        if (holder.state == State.SUCCESS) {
            // Any missing level of the response, from the holder to the playlist list, yields
            // null, and nothing is inserted.
            val playlists = (holder.holder as InsightBaseResponseDto?)?.data?.playlistSummary?.playlists
                ?.mapNotNull {
                    // The dsp is lowercased before the store lookup, so "ABC" is looked up as
                    // "abc". Playlists with no matching store are dropped by mapNotNull.
                    repository.insightStoresDao.getStoreFromInternalName(it.dsp.lowercase())
                        ?.let { store ->
                            it.toPlaylistEntity(id = artistId, storeEntity = store, filterCategoryType = InsightFilterCategoryType.OVERVIEW)
                        }
                }
            // An empty list that is not null is still passed to insert, for example when every
            // playlist's store was unknown.
            if (playlists != null) {
                repository.insightPlaylistDao.insert(playlists)
            }
        }
        // The input state is returned as it stands, whether or not rows were stored.
        return holder.state
    }
}
