/*
 * Fetches an artist's tracks with a 30-second limit and emits exactly one state: SUCCESS carrying
 * the response, or FAILURE with no payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class FetchTracksWithTimeout(
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) {

    suspend fun FlowCollector<NetworkStateHolder>.emitResponse() {
        // withTimeoutOrNull cancels the request after 30 seconds and returns null instead of
        // throwing.
        withTimeoutOrNull(30.seconds) {
            repository.fetchArtistTracks(artistId)
        }.let { response ->
            // A timeout yields null, which fails this cast and is reported by the catch handler
            response as InsightBaseResponseDto
            // isSuccess is nullable, so both null and false lead to FAILURE; only an explicit true
            // yields SUCCESS.
            if (response.isSuccess == true) {
                NetworkStateHolder(response, State.SUCCESS)
            } else {
                NetworkStateHolder(null, State.FAILURE)
            }
        }.run {
            emit(this)
        }
    }
}
