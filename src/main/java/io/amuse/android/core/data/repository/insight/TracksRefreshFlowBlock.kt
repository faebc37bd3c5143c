/*
 * Drives a producer that reports track-loading State for an artist and refetches only when the
 * refresh timestamp differs from a given one. Timestamps from sourceFlow are handled with
 * collectLatest, so a newer timestamp cancels work still running for an older one. On success, the
 * freshness table is stamped with that timestamp under the "overview" key.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TracksRefreshFlowBlock(
    private val sourceFlow: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val freshnessArtistId: Long
) : suspend (ProducerScope<State>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<State>) {
        // Nulls are skipped and consecutive duplicate timestamps are ignored, so the same value
        // emitted twice in a row never restarts a fetch.
        sourceFlow.filterNotNull()
            .distinctUntilChanged()
            .collectLatest { refreshedAt ->
                // Data already refreshed at this time: no network call needed
                if (refreshedAt == checkForRefreshedValueFrom) {
                    scope.send(State.SUCCESS)
                } else {

                    TrackSummaryFlow(flow<NetworkStateHolder> { with(FetchTracksFlow(repository, artistId)) { collectTracks() } }, repository)
                        .collectLatest { state ->
                            if (state == State.SUCCESS) {
                                // This is written only on SUCCESS and keyed by freshnessArtistId
                                // rather than artistId, so failed or in-progress states leave the
                                // stored timestamp unchanged.
                                repository.insightDataFreshnessDao.updateTracksRefreshedAt(
                                    "overview",
                                    freshnessArtistId,
                                    refreshedAt
                                )
                            }
                            // Every state, not just SUCCESS, is forwarded to the producer.
                            scope.send(state)
                        }
                }
            }
    }


}
