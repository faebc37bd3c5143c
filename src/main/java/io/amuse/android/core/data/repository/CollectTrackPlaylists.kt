/*
 * Runs the track-playlist request under a time limit and turns its outcome into one state
 * emission: success carries the response, failure carries null.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun InsightOverviewRepository.collectTrackPlaylists(
    collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
    artistId: Long,
    isrc: String
) {
    // The limit is thirty seconds; on expiry withTimeoutOrNull cancels the fetch and returns null
    // instead of throwing.
    val response = withTimeoutOrNull(30.seconds) {
        fetchTrackPlaylists(artistId, isrc)
    }

    // A timed-out call yields null; the cast then throws and the flow's catch reports the failure.
    val dto = response as InsightBaseResponseDto
    // A null isSuccess counts as failure.
    if (dto.isSuccess == true) {
        collector.emit(RestStateHolder(dto, State.SUCCESS))
    } else {
        collector.emit(RestStateHolder(null, State.FAILURE))
    }
}
