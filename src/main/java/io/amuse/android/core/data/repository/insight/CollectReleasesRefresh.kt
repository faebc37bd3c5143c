/*
 * Turns a stream of release refresh timestamps into load states sent on the producer's channel. A
 * new non-null timestamp either reports success at once or runs the releases loader through
 * InsightReleaseStatsMapper and forwards each state it yields. A successful load records the
 * timestamp as the overview freshness for freshnessArtistId.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

internal suspend fun ProducerScope<State>.collectReleasesRefresh(
    refreshedValues: Flow<Long?>,
    checkForRefreshedValueFrom: Long,
    artistId: Long,
    freshnessArtistId: Long,
    repository: InsightOverviewRepository,
) {
    // collectLatest cancels an unfinished load when a newer timestamp arrives, and
    // distinctUntilChanged keeps a repeated timestamp from starting a second load.
    refreshedValues
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest { refreshedAt ->
            // Data is already fresh for this value, no network call needed
            if (refreshedAt == checkForRefreshedValueFrom) {
                send(State.SUCCESS)
            } else {
                val source = flow { InsightReleasesLoader(repository, artistId)(this) }
                flow { source.collect(InsightReleaseStatsMapper(this, repository)) }.collectLatest { state ->
                    if (state == State.SUCCESS) {
                        // The freshness row is written before SUCCESS is sent, so it is already
                        // stored when downstream sees success.
                        repository.insightDataFreshnessDao.updateReleasesRefreshedAt(
                            store = "overview",
                            artistId = freshnessArtistId,
                            refreshedAt = refreshedAt
                        )
                    }
                    send(state)
                }
            }
        }
}
