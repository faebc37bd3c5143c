/*
 * Watches a stream of freshness timestamps and decides, for each new non-null value, whether
 * cached insight data is current or must be reloaded, sending State results into a producer
 * channel. RefreshFlowCollector hands each value to RefreshedValueCollector for artist playlist
 * data. TrackRefreshFlowCollector runs the same pattern inline for a track's country data. A value
 * equal to the reference timestamp needs no reload and sends SUCCESS.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class RefreshFlowCollector(
    private val source: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val refreshArtistId: Long,
) {
    suspend fun collect(scope: ProducerScope<State>) {
        // Nulls and repeated values are dropped. Each remaining value gets a fresh
        // RefreshedValueCollector, and collectLatest cancels a load still running when a newer
        // value arrives.
        source.filterNotNull().distinctUntilChanged().collectLatest { value ->
            RefreshedValueCollector(
                checkForRefreshedValueFrom,
                scope,
                repository,
                artistId,
                refreshArtistId
            ).invoke(value)
        }
    }
}

/**
 * Collects freshness values; a value equal to [checkForRefreshedValueFrom] sends [State.SUCCESS],
 * any other value loads track-country data and, on success, stores that value as the track's
 * countries refresh time before forwarding the state.
 */
class TrackRefreshFlowCollector(
    private val values: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
    private val refreshArtistId: Long,
    private val refreshIsrc: String
) {
    suspend fun collect(scope: ProducerScope<State>) {
        values
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest { newValue ->
                if (newValue == checkForRefreshedValueFrom) {
                    // Matching the reference timestamp means the stored data is current, so no
                    // network call is made.
                    scope.send(State.SUCCESS)
                } else {
                    // The outer flow re-emits the inner network holders through
                    // NetworkStateCopyCollector. TrackCountryStateMapFlow then wraps it, and its
                    // State outputs are collected below.
                    val trackCountryNetworkFlow = flow {
                        flow {
                            // A timed-out call yields null, which fails the cast and is handled by catch below
                            (withTimeoutOrNull(30.seconds) {
                                repository.insightApiService.getInsightTrackCountryForArtist(artistId = artistId, isrc = isrc)
                            } as InsightBaseResponseDto).takeIf { it.isSuccess == true }?.let { response ->
                                emit(NetworkStateHolder(response, State.SUCCESS))
                            } ?: run {
                                emit(NetworkStateHolder(null, State.FAILURE))
                            }
                        }.catch {
                            Timber.e(it.message)
                            // Timeouts and other request exceptions end here as one FAILURE holder
                            // instead of propagating to the producer.
                            emit(NetworkStateHolder(null, State.FAILURE))
                        }.collect(NetworkStateCopyCollector(this))
                    }.let { flow ->
                        TrackCountryStateMapFlow(
                            stateFlow = flow,
                            repository = repository,
                            artistId = artistId,
                            isrc = isrc
                        )
                    }
                    // Each mapped state is handled here, and a newer state cancels handling of the
                    // previous one.
                    trackCountryNetworkFlow.collectLatest {
                        if (it == State.SUCCESS) {
                            // The refresh time is written only after a successful load, so a
                            // failed load leaves the stored timestamp unchanged. refreshIsrc is
                            // passed as the country argument.
                            repository.insightDataFreshnessDao.updateCountriesRefreshedAt(
                                store = "track",
                                artistId = refreshArtistId,
                                refreshedAt = newValue,
                                country = refreshIsrc
                            )
                        }
                        // Every state, success or failure, is forwarded. The send suspends while
                        // the channel buffer is full.
                        scope.send(it)
                    }
                }
            }
    }
}
