/*
 * Logs a failure from the track-playlist flow and emits a FAILURE state with no data, so
 * collectors get a state instead of an exception.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.handleTrackPlaylistsError(throwable: Throwable) {
    Timber.e(throwable.message)
    emit(RestStateHolder(null, State.FAILURE))
}
