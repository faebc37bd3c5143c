/*
 * Runs one release-country request with a 30-second limit and emits the result into the given
 * collector. A response whose isSuccess is true is emitted as SUCCESS. A response whose isSuccess
 * is false or null is emitted as FAILURE with a null holder.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class ReleaseCountryCollector(
    private val repository: InsightOverviewRepository,
) {
    // A timed out request gives null, which fails the cast and is handled by the flow's catch.
    suspend fun collect(
        artistId: Long,
        upc: String,
        flow: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
    ) = (
        withTimeoutOrNull(30.seconds) {
            ReleaseCountryRequest(repository)(artistId, upc)
        } as InsightBaseResponseDto
    )
        .takeIf { it.isSuccess == true }
        .let { data ->
            when (data) {
                null -> flow.emit(RestStateHolder(null, State.FAILURE))
                else -> flow.emit(RestStateHolder(data, State.SUCCESS))
            }
        }
}
