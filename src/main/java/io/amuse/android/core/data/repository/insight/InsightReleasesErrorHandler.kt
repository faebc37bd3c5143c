/*
 * Logs the error's message with Timber and emits a FAILURE holder with no payload, so a flow error
 * reaches collectors as a normal state rather than an exception.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class InsightReleasesErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>, e: Throwable) {
        Timber.e(e.message)
        collector.emit(NetworkStateHolder(null, State.FAILURE))
    }
}
