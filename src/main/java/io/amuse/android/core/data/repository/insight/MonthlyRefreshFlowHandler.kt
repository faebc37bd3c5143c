/*
 * Watches a nullable Long source and turns each new non-null value into a
 * MonthlyRefreshValueHandler run that writes states into the given producer scope. Nulls are
 * dropped, and a value equal to the one before it is skipped. When a new value arrives,
 * collectLatest cancels the handler still running for the previous value.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class MonthlyRefreshFlowHandler(
    private val sourceFlow: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val freshnessArtistId: Long
) {
    suspend operator fun invoke(scope: ProducerScope<State>) {
        // For source 5, 5, null, 7, only 5 and then 7 are handled. If the work for 5 is still
        // running when 7 arrives, it is cancelled.
        sourceFlow.filterNotNull().distinctUntilChanged().collectLatest {
            // A fresh handler is built for each value, so no state carries over between values.
            MonthlyRefreshValueHandler(
                checkForRefreshedValueFrom = checkForRefreshedValueFrom,
                scope = scope,
                repository = repository,
                artistId = artistId,
                freshnessArtistId = freshnessArtistId
            ).run {
                invoke(it)
            }
        }
    }
}
