/*
 * Turns a single releases fetch into a one-shot flow of a state holder. The call runs under a
 * thirty-second limit, and exactly one holder is emitted when it finishes in time. A timeout
 * throws inside the flow instead of emitting, so collectors need an upstream catch to turn it into
 * a failure.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

private val RELEASE_FETCH_TIMEOUT = 30.seconds

internal class FetchReleasesFlow(
    private val insightApiService: InsightApiService,
    private val artistId: Long,
) {
    fun flow(): Flow<RestStateHolder<InsightBaseResponseDto?>> =
        flow {
            val response =
                withTimeoutOrNull(RELEASE_FETCH_TIMEOUT) {
                    FetchAnalyticsReleases(insightApiService, artistId)()
                }

            // A timed-out call yields null, which fails this cast and is handled downstream by catch.
            val successfulResult = (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }
            if (successfulResult != null) {
                emit(RestStateHolder(holder = successfulResult, state = State.SUCCESS))
            } else {
                emit(RestStateHolder(holder = null, state = State.FAILURE))
            }
        }
}
