/*
 * Feeds refresh timestamps from a source flow into collectMonthlyRefresh, which sends states into
 * this producer's channel. Nulls and repeats of the previous timestamp are dropped, and a new
 * timestamp cancels work still running for the older one.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects monthly refresh triggers and forwards refresh state to the caller.
 */
internal suspend fun ProducerScope<State>.produceMonthlyRefresh(
    source: Flow<Long?>,
    checkForRefreshedValueFrom: Long,
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
    refreshArtistId: Long,
    refreshIsrc: String,
) {
    // Example: source values 5, null, 5, 7 start the refresh for 5 once, then cancel it if 7
    // arrives before it finishes.
    source
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest { refreshedAt ->
            collectMonthlyRefresh(
                refreshedAt = refreshedAt,
                checkForRefreshedValueFrom = checkForRefreshedValueFrom,
                repository = repository,
                artistId = artistId,
                isrc = isrc,
                refreshArtistId = refreshArtistId,
                refreshIsrc = refreshIsrc,
            )
        }
}
