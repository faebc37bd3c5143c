/*
 * Fetches country insight data for one artist track and exposes the result as a flow of
 * RestStateHolder. An inner flow runs the API call on Dispatchers.IO under a 30-second limit,
 * turning a response with isSuccess true into SUCCESS and anything else into FAILURE with a null
 * holder; the outer flow re-emits each item to the collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

internal fun InsightOverviewRepository.trackCountryFlow(
    artistId: Long,
    isrc: String,
): Flow<RestStateHolder<InsightBaseResponseDto?>> = flow {
    val projected = flow {
        // A timed-out call fails the cast and is reported through catch below
        val dto = (withTimeoutOrNull(30.seconds) {
            insightApiService.getInsightTrackCountryForArtist(artistId, isrc)
        } as InsightBaseResponseDto)
            .takeIf { it.isSuccess == true }
        if (dto == null) {
            emit(RestStateHolder(holder = null, state = State.FAILURE))
        } else {
            emit(RestStateHolder(holder = dto, state = State.SUCCESS))
        }
    }.catch { e ->
        Timber.e(e.message)
        // An upstream error ends the inner flow with this FAILURE item instead of propagating.
        emit(RestStateHolder(holder = null, state = State.FAILURE))
    }.flowOn(
        Dispatchers.IO
    )
    projected.collect { emit(RestStateHolder(holder = it.holder, state = it.state)) }
}
