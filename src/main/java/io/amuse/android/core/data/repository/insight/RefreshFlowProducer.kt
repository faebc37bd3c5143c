/*
 * Turns a stream of refresh timestamps into State values sent to a producer channel. Each distinct
 * non-null stamp either ends at SUCCESS when it equals checkForRefreshedValueFrom, or starts a
 * fetch. In the fetch, DailyNetworkFlow's result is combined with repository.allStores, and
 * successful daily rows are mapped with the store list and inserted into insightDailyDao. The
 * resulting state then goes to sendRefreshState. Because collectLatest is used, a newer stamp
 * cancels the work still running for an older one. ReleaseRefreshFlowProducer applies the same
 * stamp pattern to a release, identified by upc, through country-specific helpers.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.daily.toDailyModel
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The daily data is fetched for fetchArtistId, but the refresh state is reported for
 * refreshArtistId, and the two need not be equal.
 */
internal class RefreshFlowProducer(
    private val refreshes: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightOverviewRepository,
    private val fetchArtistId: Long,
    private val refreshArtistId: Long
) {
    suspend fun produce(channel: ProducerScope<State>) {
        refreshes
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest { refreshStamp ->
                // Data is already up to date for this stamp, no fetch needed.
                if (refreshStamp == checkForRefreshedValueFrom) {
                    channel.send(State.SUCCESS)
                    return@collectLatest
                }
                // combine waits for both sources and re-runs the block on every allStores
                // emission, reusing the single network result. For example, one SUCCESS followed
                // by two store lists inserts the daily rows twice.
                combine(
                    flow { DailyNetworkFlow(repository, fetchArtistId).collect(this) },
                    repository.allStores
                ) { networkStateHolder, trackStores ->
                    if (networkStateHolder.state == State.SUCCESS) {
                        (networkStateHolder.holder as InsightBaseResponseDto?)?.data?.artistDaily?.processInParallel { dailyDto ->
                            repository.insightDailyDao.insert(dailyDto.toDailyModel(trackStores))
                        }
                    }
                    // The state is returned whether or not rows were inserted, and a FAILURE
                    // inserts nothing.
                    networkStateHolder.state
                }.collectLatest { state ->
                    channel.sendRefreshState(state, repository, refreshArtistId, refreshStamp)
                }
            }
    }
}

class ReleaseRefreshFlowProducer(
    private val flow: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(scope: ProducerScope<State>) {
        flow.filterNotNull().distinctUntilChanged().collectLatest { lastRefreshTime ->

            if (lastRefreshTime == checkForRefreshedValueFrom) {
                scope.send(State.SUCCESS)
            } else {

                // A fresh network flow is built for each new stamp, so every refresh makes its own
                // request.
                val networkFlow = getCountryNetworkFlow()
                ReleaseCountryStateFlow(networkFlow, repository, artistId, upc).collectLatest {
                    // A new CountryReleaseStateCollector is built for each emitted value and
                    // carries the stamp that triggered it.
                    CountryReleaseStateCollector(lastRefreshTime, scope, repository, artistId, upc)(it)
                }
            }
        }
    }

    // Runs the network call, turns any failure into a FAILURE state and re-emits the result.
    private fun getCountryNetworkFlow(): Flow<NetworkStateHolder> = flow {
        // catch only sees exceptions thrown upstream by CountryNetworkCollector. Exceptions raised
        // in CountryNetworkStateMapper while collecting still propagate to the caller.
        flow<NetworkStateHolder> { CountryNetworkCollector(repository, artistId, upc)(this) }
            .catch { e -> CountryNetworkErrorHandler()(this, e) }
            .collect(CountryNetworkStateMapper(this))
    }
}
