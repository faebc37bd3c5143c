/*
 * Handles a failure in the monthly release flow by logging the throwable's message. It then emits
 * a FAILURE state with no payload to the given collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MonthlyReleaseErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkStateHolder>,
        e: Throwable
    ) {
        Timber.e(e.message)
        collector.emit(NetworkStateHolder(null, State.FAILURE))
    }
}
