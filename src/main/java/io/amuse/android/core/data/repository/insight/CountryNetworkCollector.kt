/*
 * Fetches the country insight for one artist and UPC through the repository's API service, waiting
 * at most 30 seconds, then emits one holder into the caller's collector. A response whose
 * isSuccess is true is emitted with State.SUCCESS and its data; any other value of isSuccess gives
 * State.FAILURE with a null payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CountryNetworkCollector(
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>) {
        // withTimeoutOrNull cancels the request after 30 seconds and returns null instead of
        // throwing a timeout exception.
        val result = withTimeoutOrNull(30.toDuration(DurationUnit.SECONDS)) {
            repository.insightApiService.getInsightReleaseCountryForArtist(artistId, upc)
        }

        with(collector) {
            // A timed-out call yields null and fails the cast; the flow's catch handler reports it.
            val dto = (result as InsightBaseResponseDto).takeIf { it.isSuccess == true }
            if (dto != null) {
                emit(NetworkStateHolder(dto, State.SUCCESS))
            } else {
                emit(NetworkStateHolder(null, State.FAILURE))
            }
        }
    }
}
