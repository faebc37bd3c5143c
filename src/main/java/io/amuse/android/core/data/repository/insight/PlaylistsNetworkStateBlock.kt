/*
 * Fetches the playlists for one track and artist and reports the outcome as network state holders:
 * first LOADING, then one SUCCESS carrying the response or one FAILURE without it. The call runs
 * on the IO dispatcher with a 30-second limit. A response whose isSuccess is not true gives
 * FAILURE, and a thrown error is logged and also becomes FAILURE.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class PlaylistsNetworkStateBlock(
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
) {
  suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>) {
    // LOADING is emitted in the caller's context, before the request starts.
    collector.emit(NetworkStateHolder(holder = null, state = State.LOADING))
    // flowOn moves only this inner flow to IO, so the collect below still runs in the caller's
    // context, which is the context the collector must be used from.
    flow<NetworkStateHolder> {
          val response =
              withTimeoutOrNull(30.seconds) {
                repository.insightApiService.getInsightTrackPlaylistsForArtist(
                    artistId = artistId,
                    isrc = isrc,
                )
              }
          // A timed-out call yields null, fails the cast and ends up as FAILURE in catch.
          val dto = (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }
          // dto is null when isSuccess is false or null.
          if (dto != null) {
            emit(
                NetworkStateHolder(
                    holder = dto,
                    state = State.SUCCESS,
                )
            )
          } else {
            emit(
                NetworkStateHolder(
                    holder = null,
                    state = State.FAILURE,
                )
            )
          }
        }
        .catch {
          // catch handles only errors from the request flow above; an exception thrown by the
          // collector in collect propagates instead.
          Timber.e(it.message)
          emit(NetworkStateHolder(holder = null, state = State.FAILURE))
        }
        .flowOn(Dispatchers.IO)
        .collect { collector.emit(NetworkStateHolder(holder = it.holder, state = it.state)) }
  }
}
