/*
 * Fetches a release's playlist insights as a flow of network states: LOADING first, then a single
 * SUCCESS or FAILURE. The request runs in an inner flow on the IO dispatcher, and any error there
 * is logged and turned into FAILURE.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

internal fun InsightReleaseRepository.fetchReleasePlaylists(artistId: Long, upc: String): Flow<NetworkStateHolder> = flow {
    emit(NetworkStateHolder(null, State.LOADING))

    flow {
        // This returns null if the call takes longer than 30 seconds.
        val response = withTimeoutOrNull(30.seconds) {
            insightApiService.getInsightReleasePlaylistForArtist(artistId, upc)
        }

        // A timed-out call leaves null here; the failing cast is reported by catch below
        val data = (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }
        // isSuccess must be exactly true. A false or null value yields FAILURE with no data.
        if (data != null) {
            emit(NetworkStateHolder(data, State.SUCCESS))
        } else {
            emit(NetworkStateHolder(null, State.FAILURE))
        }
    }.catch {
        Timber.e(it.message)
        emit(NetworkStateHolder(null, State.FAILURE))
    }.flowOn(Dispatchers.IO).collect {
        emit(NetworkStateHolder(it.holder, it.state))
    }
}
