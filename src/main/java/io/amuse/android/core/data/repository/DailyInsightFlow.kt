/*
 * Fetches one artist's daily insight on the IO dispatcher and wraps it for the UI. A response
 * whose isSuccess is true becomes a SUCCESS holder. A false or null flag, a timeout or any thrown
 * error becomes a FAILURE holder with no data.
 */
package io.amuse.android.core.data.repository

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

internal fun InsightRepository.dailyInsightFlow(artistId: Long): Flow<RestStateHolder<InsightBaseResponseDto>> =
    flow<RestStateHolder<InsightBaseResponseDto>> {
        val timeout = 30.seconds
        // A timed-out call fails the cast and ends up in the catch below.
        val validDto =
            (withTimeoutOrNull(timeout) { remoteDataSource.getDailyInsight(artistId) } as InsightBaseResponseDto)
                .takeIf { it.isSuccess == true }
        // isSuccess is nullable, so takeIf treats null the same as false and routes it here.
        if (validDto != null) {
            emit(RestStateHolder(validDto, State.SUCCESS))
        } else {
            emit(RestStateHolder(null, State.FAILURE))
        }
    }.catch { e ->
        Timber.e(e.message)
        // Logs only the message, then emits the same empty FAILURE holder as a rejected response.
        emit(RestStateHolder<InsightBaseResponseDto>(null, State.FAILURE))
    }.flowOn(Dispatchers.IO)
