/*
 * Emits LOADING first, then runs the daily network flow body for one artist and ISRC and forwards
 * its states to this collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches daily insights network flow and emits state updates to the daily collector.
 */
internal suspend fun FlowCollector<NetworkStateHolder>.emitDailyNetworkStates(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
) {
    // Sent before any network work, so the caller sees progress at once.
    emit(
        NetworkStateHolder(
            holder = null,
            state = State.LOADING,
        ),
    )

    // catch handles only errors thrown by the body, turning them into FAILURE; flowOn moves the
    // body and catch to IO, while the forwarder emits in the caller's context.
    flow(dailyNetworkFlowBody(repository, artistId, isrc))
        .catch { e -> handleDailyError(e) }
        .flowOn(Dispatchers.IO)
        .collect(DailyStateForwarder(this))
}
