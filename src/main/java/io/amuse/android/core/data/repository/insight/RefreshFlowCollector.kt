package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class RefreshFlowCollector(
    private val source: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val refreshArtistId: Long,
) {
    suspend fun collect(scope: ProducerScope<State>) {
        // Nulls are dropped and repeats skipped, so only a new non-null value starts work;
        // collectLatest cancels the check still running for an older value.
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
