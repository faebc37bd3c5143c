/*
 * Turns a stream of nullable refresh timestamps into State updates sent into the producer's
 * channel. Nulls and consecutive repeats are dropped, and each remaining timestamp goes to one
 * CountriesRefreshValueHandler built per invoke.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Producer body of the countries refresh flow: collects the distinct non-null
 * refresh timestamps and handles the latest one.
 */
internal class CountriesRefreshProducer(
    private val source: Flow<Long?>,
    private val checkForRefreshedValueFrom: Long,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val refreshArtistId: Long,
) {
    suspend operator fun invoke(scope: ProducerScope<State>) {
        val values = source.filterNotNull().distinctUntilChanged()
        val valueHandler = CountriesRefreshValueHandler(
            checkForRefreshedValueFrom,
            scope,
            repository,
            artistId,
            refreshArtistId,
        )
        // collectLatest cancels the handling of an earlier timestamp when a newer one arrives, so
        // an unfinished fetch for the older value is abandoned.
        values.collectLatest { valueHandler(it) }
    }
}
