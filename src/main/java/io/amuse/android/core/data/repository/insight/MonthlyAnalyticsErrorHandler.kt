/*
 * Reports a failed monthly analytics load by logging the throwable's message and emitting a
 * FAILURE state with no payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<NetworkStateHolder>.handleMonthlyAnalyticsError(
    throwable: Throwable
) {
    Timber.e(throwable.message)
    emit(NetworkStateHolder(null, State.FAILURE))
}
