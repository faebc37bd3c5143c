/*
 * Fetches an artist's daily analytics once, within a 30-second limit, and reports the outcome by
 * emitting one NetworkStateHolder into the caller's collector, unless the request itself throws.
 * Only a response whose isSuccess flag is true yields SUCCESS with its payload. A false flag or a
 * timeout yields FAILURE with no payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal class DailyNetworkFlow(
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) {
    /**
     * Each call issues a fresh request. RefreshFlowProducer wraps it in flow { }, so the collector
     * is that flow's emitter.
     */
    suspend fun collect(collector: FlowCollector<NetworkStateHolder>) {
        val holder = withTimeoutOrNull(30.seconds) {
            repository.insightApiService.getAnalyticsDailyForArtist(artistId)
        }
        when (holder) {
            is InsightBaseResponseDto -> {
                // Comparing with true makes a null flag count as a failure, the same as false.
                val newHolder = holder.takeIf { it.isSuccess == true }
                if (newHolder != null) {
                    collector.emit(
                        NetworkStateHolder(holder, State.SUCCESS)
                    )
                } else {
                    collector.emit(
                        NetworkStateHolder(
                            null,
                            State.FAILURE
                        )
                    )
                }
            }

            // Timed out.
            null -> {
                collector.emit(
                    NetworkStateHolder(
                        null,
                        State.FAILURE
                    )
                )
            }

            else -> {
                // A non-null result that is not an InsightBaseResponseDto is emitted as SUCCESS
                // without any flag check.
                collector.emit(
                    NetworkStateHolder(
                        holder,
                        State.SUCCESS
                    )
                )
            }
        }
    }
}
