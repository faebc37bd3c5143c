/*
 * Emits a loading state, then relays the repository's release track states for one artist and UPC,
 * turning any upstream exception into a failure state with no holder.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<NetworkStateHolder>.prepareAndPersistReleaseTracks(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
) {
    emit(NetworkStateHolder(null, State.LOADING))

    flow {
        repository.emitReleaseTracksState(this, artistId, upc)
    }.catch {
        emit(NetworkStateHolder(holder = null, state = State.FAILURE))
    }.flowOn(Dispatchers.IO).collect {
        emit(it)
    }
}
