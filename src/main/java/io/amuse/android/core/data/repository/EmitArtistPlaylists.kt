/*
 * Fetches an artist's playlist insights once and passes the outcome to the enclosing collector. An
 * inner flow makes the call under a 30-second timeout and turns the response, or any exception,
 * into a SUCCESS or FAILURE holder. flowOn runs that work on the IO dispatcher, and the outer
 * collect re-emits each holder in the caller's context.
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

private suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.emitArtistPlaylists(
    repository: InsightOverviewRepository,
    artistId: Long
) {
    flow {
        val response = withTimeoutOrNull(30.seconds) {
            repository.insightApiService.getPlaylistForArtist(artistId, 50)
        }

        // A timed-out request fails this cast and is reported through catch below
        val insightBaseResponseDto = response as InsightBaseResponseDto
        // A null isSuccess counts as failure, the same as false.
        if (insightBaseResponseDto.isSuccess == true) {
            emit(RestStateHolder(insightBaseResponseDto, State.SUCCESS))
        } else {
            emit(RestStateHolder(null, State.FAILURE))
        }
    }.catch { e ->
        Timber.e(e.message)
        emit(RestStateHolder(null, State.FAILURE))
    }.flowOn(Dispatchers.IO).collect {
        emit(RestStateHolder(it.holder, it.state))
    }
}
