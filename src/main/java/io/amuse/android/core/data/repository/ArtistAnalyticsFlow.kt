/*
 * Fetches one artist's daily analytics with a 30-second limit and forwards the outcome to the
 * given collector as a RestStateHolder. The inner flow makes the call, keeps the response only
 * when it reports success, and emits either SUCCESS with the data or FAILURE with no data.
 * Exceptions, including the failed cast after a timeout, are logged and turned into FAILURE. The
 * request runs on the IO dispatcher, and results are relayed back to the caller's collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

internal suspend fun InsightOverviewRepository.emitArtistAnalytics(collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>, artistId: Long) {
    flow<RestStateHolder<InsightBaseResponseDto?>> {
        val timeout = 30.seconds

        val response = withTimeoutOrNull(timeout) {
            insightApiService.getAnalyticsDailyForArtist(artistId, 1)
        }

        // A timed-out call fails this cast and is handled by catch below
        val successfulResponse: InsightBaseResponseDto? =
            (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }

        when {
            // Only an explicit isSuccess of true counts, so false or null ends in FAILURE.
            successfulResponse != null -> {
                emit(RestStateHolder(holder = successfulResponse, state = State.SUCCESS))
            }

            else -> {
                emit(RestStateHolder(holder = null, state = State.FAILURE))
            }
        }
    }.catch {
        // Logs only the exception message, which can be null for some exceptions.
        Timber.e(it.message)
        emit(RestStateHolder(holder = null, state = State.FAILURE))
    }.flowOn(Dispatchers.IO).collect(object : FlowCollector<RestStateHolder<InsightBaseResponseDto?>> {
        override suspend fun emit(value: RestStateHolder<InsightBaseResponseDto?>) {
            collector.emit(RestStateHolder(holder = value.holder, state = value.state))
        }
    })
}
