/*
 * Logs an exception from the country analytics flow through Timber and emits a holder-less FAILURE
 * in its place, so collectors get a result instead of the exception.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CountriesForArtistErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
        throwable: Throwable,
    ) {
        // Only the throwable's message is logged, not its stack trace.
        Timber.e(throwable.message)
        collector.emit(
            RestStateHolder<InsightBaseResponseDto?>(
                holder = null,
                state = State.FAILURE,
            ),
        )
    }
}
