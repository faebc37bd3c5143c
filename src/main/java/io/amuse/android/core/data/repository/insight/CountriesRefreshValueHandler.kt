package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Per-value handler used by [CountriesRefreshProducer]. A value equal to
 * [checkForRefreshedValueFrom] reports success directly; any other value
 * triggers the analytics-countries request and forwards its states.
 */
internal class CountriesRefreshValueHandler(
    private val checkForRefreshedValueFrom: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val refreshArtistId: Long,
) {
    suspend operator fun invoke(value: Long) {
        // A value equal to the reference timestamp counts as already refreshed, so no network
        // request is made.
        if (value == checkForRefreshedValueFrom) {
            scope.send(State.SUCCESS)
        } else {
            val flow = countriesNetworkFlow(repository, artistId)
            val mapped = CountryStatesFlow(flow, repository, artistId)
            // The incoming value becomes the stamp written on success, keyed by refreshArtistId
            // rather than artistId.
            val sender = CountriesRefreshStateSender(value, scope, repository, refreshArtistId)
            // collectLatest cancels handling of an older state when a newer one arrives.
            mapped.collectLatest { sender(it) }
        }
    }
}
