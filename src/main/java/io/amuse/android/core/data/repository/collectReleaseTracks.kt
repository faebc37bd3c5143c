/*
 * Fetches a release's tracks with a 30-second limit and emits one RestStateHolder, either SUCCESS
 * with the response or FAILURE with a null holder, unless the fetch throws or times out.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.collectReleaseTracks(
    insightRepository: InsightOverviewRepository,
    artistId: Long,
    upc: String
) {
    // A timed-out request yields null, which fails the cast and is reported by the flow's error handler
    (withTimeoutOrNull(30.toDuration(DurationUnit.SECONDS)) {
        // Exceptions from the fetch are not caught here and propagate to the caller.
        insightRepository.fetchReleaseTracks(artistId, upc)
    } as InsightBaseResponseDto).let {
        when {
            // Both false and null isSuccess count as failure, so a response with isSuccess null
            // emits FAILURE and its body is dropped.
            it.isSuccess != true -> null
            else -> it
        }?.let {
            emit(RestStateHolder(it, State.SUCCESS))
        } ?: emit(RestStateHolder(null, State.FAILURE))
    }
}
