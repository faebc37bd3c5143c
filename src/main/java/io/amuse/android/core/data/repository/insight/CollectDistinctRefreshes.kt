/*
 * Watches a stream of refresh markers and, for each new non-null marker, runs the fetch-and-report
 * step, sending states into the enclosing producer.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

suspend fun ProducerScope<State>.collectDistinctRefreshes(
    flow: Flow<Long?>,
    checkForRefreshedValueFrom: Long,
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
    artistId2: Long,
    isrc2: String
) {
    // Nulls are dropped and consecutive repeats skipped, so the same marker never triggers two
    // fetches in a row; collectLatest cancels a running refresh when a newer marker arrives.
    flow.filterNotNull().distinctUntilChanged()
        .collectLatest { value ->
            collectRefreshedValues(
                value, checkForRefreshedValueFrom, repository, artistId, isrc, artistId2, isrc2
            )
        }
}
