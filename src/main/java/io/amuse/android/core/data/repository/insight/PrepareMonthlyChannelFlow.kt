/*
 * Reports load progress for a release's monthly insights into a producer channel, driven by a flow
 * of stored refresh times. Each new refresh time either ends at once with SUCCESS or starts a
 * combined network-and-stores load. That load's states are forwarded, and the refresh time is
 * saved on SUCCESS. The load uses artistId and upc, while the saved freshness record uses
 * otherArtistId and otherUpc.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Sends SUCCESS when the stored refresh time equals [checkForRefreshedValueFrom];
 * otherwise loads monthly data, persists it and stores the refresh time once it succeeds.
 */
internal class PrepareMonthlyChannelFlow(
    private val flow: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String,
    private val otherArtistId: Long,
    private val otherUpc: String,
) {
    suspend operator fun invoke(scope: ProducerScope<State>) {
        // Nulls and repeats are dropped: 5, 5, null, 7 handles 5 then 7. collectLatest cancels a
        // running load when a newer time arrives.
        flow.filterNotNull().distinctUntilChanged()
            .collectLatest { refreshedAt ->
                if (refreshedAt == checkForRefreshedValueFrom) {
                    scope.send(State.SUCCESS)
                } else {
                    // combine runs the combiner again whenever either the network state or the
                    // store list emits. A SUCCESS response is then stored again against the new
                    // stores.
                    combine(
                        prepareMonthlyNetworkFlow(repository, artistId, upc),
                        repository.getAllStores(),
                        prepareMonthlyCombiner(repository),
                    ).collectLatest { status ->
                        if (status == State.SUCCESS) {
                            // This runs before the send, so the refresh time is written before the
                            // receiver sees SUCCESS.
                            repository.insightDataFreshnessDao.updateMonthlyRefreshedAt(
                                "release",
                                otherArtistId,
                                refreshedAt, otherUpc
                            )
                        }
                        // Every status is forwarded, including LOADING and FAILURE.
                        scope.send(status)
                    }
                }
            }
    }
}
