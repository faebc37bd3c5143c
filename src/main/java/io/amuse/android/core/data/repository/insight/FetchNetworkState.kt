/*
 * Emits exactly one NetworkStateHolder per call. It carries SUCCESS with the response DTO when the
 * response arrives within 30 seconds and reports isSuccess true. Otherwise it carries FAILURE and
 * no payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

suspend fun FlowCollector<NetworkStateHolder>.fetchNetworkState(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String
) = withTimeoutOrNull(30.seconds) {
    // A timeout yields null, which the nullable cast lets through into the FAILURE branch.
    fetchDailyAnalytics(repository, artistId, isrc)
}.let { response ->
    (response as InsightBaseResponseDto?)?.takeIf { it.isSuccess == true }?.let { dto ->
        emit(NetworkStateHolder(dto, State.SUCCESS))
    } ?: emit(
        NetworkStateHolder(
            null,
            State.FAILURE
        )
    )
}
