/*
 * Handles one refresh value. If the value equals checkForRefreshedValueFrom, it reports SUCCESS at
 * once and does no network work. Otherwise it combines the monthly network flow, the store list
 * and monthlyMerge into states. Each state goes through MonthlyRefreshStateHandler, which stamps
 * freshness with this value. The network fetch uses artistId, but freshness is written under
 * freshnessArtistId.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class MonthlyRefreshValueHandler(
    private val checkForRefreshedValueFrom: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val freshnessArtistId: Long
) {
    suspend operator fun invoke(value: Long) {
        // A match means the data is already fresh for this value, so neither the database nor the
        // network is touched.
        if (value == checkForRefreshedValueFrom) {
            scope.send(State.SUCCESS)
        } else {
            // combine starts emitting only after both flows have produced a value. After that,
            // each new store list or network state re-runs monthlyMerge. So a store change after a
            // success persists the series again.
            combine(
                flow<NetworkStateHolder> {
                    // The network flow emits into this builder's collector, which makes it the
                    // first input of combine.
                    MonthlyArtistNetworkFlow(
                        repository = repository, artistId = artistId
                    )(this)
                }, repository.getAllStores(), monthlyMerge(repository = repository)
            ).collectLatest {
                // collectLatest cancels a state handler that is still running, such as a pending
                // freshness write, when a newer merged state arrives.
                MonthlyRefreshStateHandler(
                    refreshedAt = value,
                    scope = scope,
                    repository = repository,
                    artistId = freshnessArtistId
                ).run { invoke(it) }
            }
        }
    }
}

/**
 * Stores the monthly series of a successful response with the current store list and passes the
 * state on.
 */
private fun monthlyMerge(
    repository: InsightOverviewRepository,
): suspend (NetworkStateHolder, List<InsightStoreEntity>) -> State = { networkStateHolder, stores ->
    if (networkStateHolder.state == State.SUCCESS) {
        (networkStateHolder.holder as InsightBaseResponseDto?)?.data?.artistMonthly?.processInParallel { series ->
            MonthlySeriesPersister(stores, repository)(series)
        }
    }
    networkStateHolder.state
}
