/*
 * Logs a caught error's message and emits a failure state with no response, so the insight stream
 * ends with FAILURE instead of propagating the exception.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.emitInsightFailure(e: Throwable) {
    Timber.e(e.message)
    // Emitting here lets collectors observe FAILURE rather than being cancelled.
    emit(
        RestStateHolder(
            holder = null,
            state = State.FAILURE,
        ),
    )
}
