/*
 * Makes the monthly analytics call with a 30-second limit and emits exactly one result. That is
 * SUCCESS with the response when its isSuccess flag is true, and FAILURE with no payload
 * otherwise.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

internal class MonthlyReleaseTimeoutFetch(
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkStateHolder>
    ) {
        val insightResp = withTimeoutOrNull(30.seconds) {
            MonthlyAnalyticsFetch(repository, artistId, upc).fetch()
        }
        // A timed-out call fails this cast and is reported by the flow's catch handler
        val dto = insightResp as InsightBaseResponseDto
        // Comparing to true makes a null isSuccess count as failure. Because emit returns Unit,
        // the elvis branch runs only when takeIf yields null.
        dto.takeIf { it.isSuccess == true }?.let {
            collector.emit(NetworkStateHolder(it, State.SUCCESS))
        } ?: collector.emit(NetworkStateHolder(null, State.FAILURE))
    }
}
