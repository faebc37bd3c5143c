/*
 * Runs the artist-track fetch for a collector. It emits LOADING first, then runs the timed fetch
 * on the IO dispatcher and turns any thrown error into a FAILURE state. Each result is forwarded
 * through the emitter to the calling collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchTracksFlow(
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) {

    suspend fun FlowCollector<NetworkStateHolder>.collectTracks() {
        // Emitted in the caller's context before the inner flow starts, so LOADING always reaches
        // the collector ahead of any result.
        emit(NetworkStateHolder(null, State.LOADING))
        // flowOn moves this block and the catch onto Dispatchers.IO, while collection into the
        // emitter stays in the caller's context.
        flow<NetworkStateHolder> {
            with(FetchTracksWithTimeout(repository, artistId)) {
                this@flow.emitResponse()
            }
        }.catch { e ->
            with(FetchTracksErrorHandler()) {
                this@catch.handleError(e)
            }
        }.flowOn(Dispatchers.IO)
            .collect(FetchTracksEmitter(this))
    }
}
