/*
 * Fetches release playlists with a 30-second limit and emits one state. It emits the response with
 * SUCCESS when its isSuccess flag is true, and otherwise a null holder with FAILURE.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.emitReleasePlaylistsWithTimeout(
    insightApiService: InsightApiService,
    artistId: Long,
    upc: String,
) {
    // withTimeoutOrNull cancels the request after 30 seconds and yields null instead of throwing.
    val response = withTimeoutOrNull(30.toDuration(DurationUnit.SECONDS)) {
        fetchReleasePlaylists(insightApiService, artistId, upc)
    }
    // A timed-out request fails this cast and is reported by the flow's catch handler.
    val validResponse = (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }
    if (validResponse == null) {
        emit(RestStateHolder(null, State.FAILURE))
    } else {
        emit(RestStateHolder(validResponse, State.SUCCESS))
    }
}
