/*
 * Turns a failure in a state flow into a logged message plus one FAILURE state with no response
 * data, emitted to the given collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PlaylistErrorHandler {
    suspend fun handle(
        collector: FlowCollector<NetworkStateHolder>,
        e: Throwable,
    ) {
        Timber.e(e.message)
        // The collector must still accept emissions, as the scope of a catch operator does.
        collector.emit(NetworkStateHolder(null, State.FAILURE))
    }
}
