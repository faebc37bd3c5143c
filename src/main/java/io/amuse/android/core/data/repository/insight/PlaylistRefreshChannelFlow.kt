/*
 * Drives playlist refreshes from a stream of refresh timestamps and sends the resulting states
 * into a producer scope. Null values are dropped and back-to-back repeats are suppressed. Each
 * remaining value gets a fresh PlaylistRefreshCollector.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import io.amuse.android.presentation.compose.State

internal class PlaylistRefreshChannelFlow(
    private val flow: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
    private val refreshArtistId: Long,
    private val refreshIsrc: String,
) {
    // Reacts to each new non-null refresh value, cancelling superseded refresh work through collectLatest.
    suspend operator fun invoke(scope: ProducerScope<State>) {
        // For example, the values null, 5, 5, 7 start runs for 5 and 7 only. The call suspends
        // until the upstream flow completes or the scope is cancelled.
        flow
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest { value ->
                PlaylistRefreshCollector(
                    checkForRefreshedValueFrom = checkForRefreshedValueFrom,
                    scope = scope,
                    repository = repository,
                    artistId = artistId,
                    isrc = isrc,
                    refreshArtistId = refreshArtistId,
                    refreshIsrc = refreshIsrc,
                ).invoke(value)
            }
    }
}
