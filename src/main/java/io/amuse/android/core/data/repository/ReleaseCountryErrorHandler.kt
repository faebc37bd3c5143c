/*
 * Logs an exception from the release-country flow with Timber and emits it as a FAILURE state with
 * no holder, so downstream sees a state instead of an exception.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ReleaseCountryErrorHandler {
    suspend fun handle(
        flow: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
        exception: Throwable,
    ) {
        Timber.e(exception.message)
        flow.emit(RestStateHolder(null, State.FAILURE))
    }
}
