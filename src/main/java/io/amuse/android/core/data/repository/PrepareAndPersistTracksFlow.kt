/*
 * Builds a cold flow that fetches an artist's track analytics on the IO dispatcher with a
 * 30-second limit. It emits SUCCESS with the response when isSuccess is true, and otherwise
 * FAILURE with no data. Any exception thrown upstream, including a timeout, is logged and also
 * becomes FAILURE.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

internal fun InsightOverviewRepository.prepareAndPersistTracksFlow(artistId: Long): Flow<RestStateHolder<InsightBaseResponseDto?>> =
    flow<RestStateHolder<InsightBaseResponseDto?>> {
        flow<RestStateHolder<InsightBaseResponseDto?>> {
            // A timed-out call yields null, which fails the cast and is handled by the catch below
            val response = withTimeoutOrNull(30.seconds) {
                insightApiService.getAnalyticsTracksForArtist(artistId)
            } as InsightBaseResponseDto
            // isSuccess is compared with true, so a null flag counts as failure just like false.
            response.takeIf { it.isSuccess == true }?.let {
                emit(RestStateHolder(it, State.SUCCESS))
            } ?: emit(RestStateHolder(null, State.FAILURE))
        }.catch {
            Timber.e(it.message)
            emit(RestStateHolder(null, State.FAILURE))
        }.flowOn(Dispatchers.IO).collect {
            // The outer flow re-emits each value as a new holder, so the IO dispatcher applies
            // only to the inner request.
            emit(RestStateHolder(it.holder, it.state))
        }
    }
