/*
 * Runs the monthly-analytics request under a time limit and emits one state for it. A response
 * whose isSuccess is true becomes a SUCCESS holder carrying the response; anything else becomes
 * FAILURE.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class MonthlyArtistNetworkCall(
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<NetworkStateHolder>) {
        // The request may take at most 30 seconds; on timeout the block is cancelled and monthly
        // is null.
        val monthly = withTimeoutOrNull(timeout = 30.toDuration(DurationUnit.SECONDS)) {
            MonthlyArtistAnalyticsRequest(repository, artistId).invoke(scope = this)
        }

        // A timed-out call yields null and fails the cast; the flow's catch turns that into FAILURE
        with((monthly as InsightBaseResponseDto).takeIf { it.isSuccess == true }) {
            // Null here means a response arrived but its isSuccess was false or null.
            if (this != null) {
                flowCollector.emit(NetworkStateHolder(holder = this, state = State.SUCCESS))
            } else {
                flowCollector.emit(NetworkStateHolder(holder = null, state = State.FAILURE))
            }
        }
    }
}
