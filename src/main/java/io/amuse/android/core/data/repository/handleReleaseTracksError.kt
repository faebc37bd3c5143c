/*
 * Logs a release-track failure and reports it downstream as FAILURE with a null holder.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.handleReleaseTracksError(
    throwable: Throwable
) {
    // Only the message is logged, not the stack trace.
    Timber.e(throwable.message)
    emit(RestStateHolder(null, State.FAILURE))
}
