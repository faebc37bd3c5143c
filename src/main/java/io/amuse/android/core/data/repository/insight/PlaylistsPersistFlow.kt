/*
 * Wraps a network-state flow so that the playlists from each successful response are saved before
 * that response's state is passed on. Collecting this flow collects the source. Each
 * NetworkStateHolder is reduced to its State, so downstream sees only states. For SUCCESS values,
 * the playlist summary is first mapped to OVERVIEW entities and inserted.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistsPersistFlow(
    private val source: Flow<NetworkStateHolder>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) : Flow<State> {
    override suspend fun collect(collector: FlowCollector<State>) {
        source.collect(object : FlowCollector<NetworkStateHolder> {
            override suspend fun emit(value: NetworkStateHolder) {
                if (value.state == State.SUCCESS) {
                    // Playlists whose store is unknown locally are skipped
                    val playlists =
                        (value.holder as InsightBaseResponseDto?)?.data?.playlistSummary?.playlists
                            ?.mapNotNull {
                                // The store lookup key is the dsp name in lowercase, and
                                // mapNotNull drops the entries for which no store is found.
                                repository.insightStoresDao.getStoreFromInternalName(it.dsp.lowercase())
                                    ?.let { store ->
                                        it.toPlaylistEntity(
                                            id = artistId,
                                            storeEntity = store,
                                            filterCategoryType = InsightFilterCategoryType.OVERVIEW
                                        )
                                    }
                            }

                    // A null holder, data, summary or playlist list skips the insert, but an empty
                    // list is still passed to insert.
                    if (playlists != null) {
                        repository.insightPlaylistDao.insert(playlists)
                    }
                }

                // Every value, including non-success ones, is forwarded, and for SUCCESS this
                // happens only after the insert finishes.
                collector.emit(value.state)
            }
        })
    }
}
