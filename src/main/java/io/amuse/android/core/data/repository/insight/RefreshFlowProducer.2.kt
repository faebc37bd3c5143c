package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class RefreshFlowProducer(
    private val flow: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(scope: ProducerScope<State>) {
        // Nulls and repeated timestamps are dropped, and collectLatest cancels an in-flight
        // network refresh as soon as a newer refresh time arrives.
        flow.filterNotNull().distinctUntilChanged().collectLatest { lastRefreshTime ->

            if (lastRefreshTime == checkForRefreshedValueFrom) {
                scope.send(State.SUCCESS)
            } else {

                val networkFlow = getCountryNetworkFlow()
                // Each network result restarts refreshCountryAction, cancelling the previous run
                // still in progress.
                mapCountryNetworkFlow(networkFlow, repository, artistId, upc).collectLatest {
                    refreshCountryAction(lastRefreshTime, scope, repository, artistId, upc)
                }
            }
        }
    }

    // Runs the network call, turns any failure into a FAILURE state and re-emits the result.
    private fun getCountryNetworkFlow(): Flow<NetworkStateHolder> = flow {
        flow<NetworkStateHolder> { CountryNetworkCollector(repository, artistId, upc)(this) }
            .catch { e -> CountryNetworkErrorHandler()(this, e) }
            .collect(CountryNetworkStateMapper(this))
    }
}
