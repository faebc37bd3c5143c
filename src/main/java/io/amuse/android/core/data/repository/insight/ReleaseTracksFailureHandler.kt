/*
 * Reports a failed release-tracks fetch. It logs the throwable's message at error level, then
 * emits a FAILURE holder that carries no response data.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun emitReleaseTracksFailure(collector: FlowCollector<NetworkStateHolder>, e: Throwable) {
    Timber.e(e.message)
    collector.emit(NetworkStateHolder(holder = null, state = State.FAILURE))
}
