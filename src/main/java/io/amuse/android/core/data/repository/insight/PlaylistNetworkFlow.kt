/*
 * Fetches an artist's playlist data with a 30-second limit and reports the outcome as one
 * NetworkStateHolder to the caller's collector. A response whose isSuccess is true becomes SUCCESS
 * carrying that response, while a false or null flag becomes FAILURE with no data. Exceptions from
 * the request become FAILURE through PlaylistErrorHandler, which logs them. Results reach the
 * caller through NetworkStateCollector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class PlaylistNetworkFlow(
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend fun collect(collector: FlowCollector<NetworkStateHolder>) {
        flow<NetworkStateHolder> {
            // A response that is not marked as successful counts as a failure
            (withTimeoutOrNull(30.seconds) {
                // If 30 seconds pass, withTimeoutOrNull yields null and the cast to a non-null
                // type throws, so the catch below reports FAILURE.
                PlaylistRequest(repository, artistId).request()
            } as InsightBaseResponseDto)
                .takeIf { it.isSuccess == true }
                ?.let {
                    emit(
                        NetworkStateHolder(it, State.SUCCESS)
                    )
                } ?: emit(
                    NetworkStateHolder(
                        null, State.FAILURE
                    )
                )
        }.catch { exception ->
            PlaylistErrorHandler().handle(this, exception)
        }.collect(NetworkStateCollector(collector))
    }
}
