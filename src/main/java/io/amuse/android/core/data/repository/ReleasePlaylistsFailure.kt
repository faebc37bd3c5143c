/*
 * Logs a thrown error's message and emits a FAILURE state with no payload. The release playlist
 * flow's catch handler calls it for upstream exceptions, including timeouts.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.emitReleasePlaylistsFailure(
    e: Throwable,
) {
    Timber.e(e.message)
    emit(RestStateHolder(null, State.FAILURE))
}
