/*
 * Watches a nullable Long source and runs the playlist refresh check for each new non-null value,
 * sending states into the enclosing producer.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

suspend fun ProducerScope<State>.collectReleasePlaylistRefreshes(
    source: Flow<Long?>,
    checkForRefreshedValueFrom: Long,
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
    refreshArtistId: Long,
    refreshUpc: String,
) {
    // Nulls are dropped and repeats skipped, so 5, null, 5, 7 yields checks for 5 and 7 only. If 7
    // arrives while the check for 5 is still running, collectLatest cancels it.
    source.filterNotNull()
        .distinctUntilChanged()
        .collectLatest { value: Long ->
            checkReleasePlaylistRefresh(
                value = value,
                checkForRefreshedValueFrom = checkForRefreshedValueFrom,
                repository = repository,
                artistId = artistId,
                upc = upc,
                refreshArtistId = refreshArtistId,
                refreshUpc = refreshUpc
            )
        }
}
