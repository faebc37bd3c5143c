/*
 * Turns a failure in the daily insights flow into a logged message and a FAILURE state, with a
 * null holder, emitted to this collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Helper for handling daily insights network errors.
 */
internal suspend fun FlowCollector<NetworkStateHolder>.handleDailyError(e: Throwable) {
    // Only the message is passed, so the stack trace is not logged.
    Timber.e(e.message)
    emit(
        NetworkStateHolder(
            holder = null,
            state = State.FAILURE,
        ),
    )
}
