/*
 * Wraps a flow of network state holders so that, on each SUCCESS, the playlists in the response
 * are turned into cached playlist entities and stored before the state is passed on. Every
 * upstream state, success or not, reaches the collector as its bare State, with the response
 * itself dropped.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class PlaylistTransformFlow(
    private val upstream: Flow<NetworkStateHolder>,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
) : Flow<State> {
  override suspend fun collect(collector: FlowCollector<State>) {
    upstream.collect { holder: NetworkStateHolder ->
      if (holder.state == State.SUCCESS) {
        // The list is null when the response or any link of the chain is null; an empty playlists
        // list still yields an empty list, which is then inserted.
        val list: MutableList<InsightPlaylistEntity>? =
            (holder.holder as InsightBaseResponseDto?)
                ?.data
                ?.playlistSummary
                ?.playlists
                ?.map {
                  // The dsp is lowercased before the store lookup, and playlists with no matching
                  // store map to null and are removed by mapNotNull below.
                  repository.insightStoresDao
                      .getStoreFromInternalName(it.dsp.lowercase(Locale.ROOT))
                      ?.let { store ->
                        it.toPlaylistEntity(
                            artistId,
                            store,
                            filterCategoryType = InsightFilterCategoryType.TRACK_DETAIL,
                        )
                      }
                }
                ?.mapNotNull { it }
                ?.toMutableList()

        if (list != null) {
          repository.insightPlaylistDao.insert(list)
        }
      }

      // Emitting after the insert means downstream sees SUCCESS only once the rows are written.
      collector.emit(holder.state)
    }
  }
}
