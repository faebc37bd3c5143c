/*
 * Turns one release-tracks fetch into a single NetworkStateHolder emission. The request runs under
 * a time limit. The response's isSuccess flag then decides between a SUCCESS holder that carries
 * the response and a FAILURE holder with no data. Exceptions from the request are not caught here,
 * so the caller's catch operator must handle them.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal suspend fun InsightReleaseRepository.emitReleaseTracksState(
    collector: FlowCollector<NetworkStateHolder>,
    artistId: Long,
    upc: String,
) {
    // If the fetch is still running after 30 seconds, it is cancelled and this block yields null.
    // Note that isSuccess is nullable, and both false and null lead to FAILURE.
    withTimeoutOrNull(timeout = 30.seconds, block = {
        fetchReleaseTracks(artistId = artistId, upc = upc)
    }).let { response ->
        if (InsightBaseResponseDto::class == InsightBaseResponseDto::class) {
            // Only responses that report success are passed on as SUCCESS
            (response as InsightBaseResponseDto)
                .takeIf { it.isSuccess == true }
                ?.let { responseIs ->
                    collector.emit(NetworkStateHolder(holder = responseIs, state = State.SUCCESS))
                } ?: let { collector.emit(NetworkStateHolder(holder = null, state = State.FAILURE)) }
        } else if (response == null) {
            collector.emit(NetworkStateHolder(holder = null, state = State.FAILURE))
        } else {
            collector.emit(NetworkStateHolder(holder = response, state = State.SUCCESS))
        }
    }
}
