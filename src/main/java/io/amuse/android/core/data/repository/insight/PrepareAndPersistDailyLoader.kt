/*
 * The loader is used as an extension on a collector. Its LOADING state reaches that collector
 * before any fetch work starts.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Emits loading, then runs the daily fetch on IO and reports any exception as a failure state. */
internal class PrepareAndPersistDailyLoader(
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) {
    suspend operator fun FlowCollector<NetworkStateHolder>.invoke() {
        emit(NetworkStateHolder(holder = null, state = State.LOADING))

        // flowOn applies only to the part above it, so the fetch and catch run on IO. The
        // forwarding collect stays in the caller's context, so the outer collector is never
        // emitted to from another dispatcher.
        flow(
            dailyFetchBlock(
                repository = repository,
                artistId = artistId
            )
        ).catch {
            // catch handles only exceptions from the fetch. Exceptions thrown by the downstream
            // collector still propagate.
            PrepareAndPersistDailyErrorHandler().run { invoke(it) }
        }.flowOn(Dispatchers.IO).collect(NetworkStateForwardingCollector(this))
    }
}
