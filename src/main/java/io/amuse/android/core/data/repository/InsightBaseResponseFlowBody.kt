/*
 * Makes one insight request bounded by thirty seconds and emits exactly one state: SUCCESS
 * carrying the response, or FAILURE with a null holder. Every error path either emits FAILURE here
 * or throws for the caller's catch.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.emitInsightBaseResponse(
    repository: InsightRepository,
    artistId: Long,
) {
    // A timed-out request throws here and is turned into a failure state by the surrounding catch
    val insightsBaseResponse = withTimeoutOrNull(30.seconds) {
        // isSuccess is compared with true, so a null flag is treated like false.
        requestInsightBaseResponse(repository, artistId)
    }!!.takeIf { it.isSuccess == true }
    // For a response whose isSuccess is false, takeIf yields null and the FAILURE branch runs.
    if (insightsBaseResponse != null) {
        emit(
            RestStateHolder(
                holder = insightsBaseResponse,
                state = State.SUCCESS,
            ),
        )
    } else {
        emit(
            RestStateHolder(
                holder = null,
                state = State.FAILURE,
            ),
        )
    }
}
