/*
 * Requests monthly analytics for one artist and track with a 30-second limit, then emits SUCCESS
 * carrying the response, or FAILURE without a payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal suspend fun FlowCollector<NetworkStateHolder>.emitMonthlyAnalytics(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String
) {
    // A timed-out request yields null, which fails the cast and is reported by the catch handler
    val response = withTimeoutOrNull(30.seconds) {
        repository.requestMonthlyAnalytics(artistId, isrc)
    } as InsightBaseResponseDto
    // A null or false isSuccess counts as failure, so only an explicit true reaches the SUCCESS
    // branch.
    val validDto = response.takeIf { it.isSuccess == true }
    if (validDto != null) {
        emit(
            NetworkStateHolder(
                validDto,
                State.SUCCESS
            )
        )
    } else {
        // This failure comes from the response flag, not from an exception.
        emit(NetworkStateHolder(null, State.FAILURE))
    }
}
