/*
 * Handles a failed releases fetch: it logs the throwable's message through Timber, then emits a
 * FAILURE holder with no data to the given collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LogFetchFailure {
    suspend operator fun invoke(
        collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
        e: Throwable,
    ) {
        Timber.e(e.message)
        collector.emit(RestStateHolder(holder = null, state = State.FAILURE))
    }
}
