/*
 * Fetches daily analytics for one artist and release and emits exactly one NetworkStateHolder into
 * the caller's flow: the response tagged SUCCESS, or null tagged FAILURE.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal suspend fun FlowCollector<NetworkStateHolder>.collectDailyAnalytics(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String
) {
    // After 30 seconds this yields null, so a slow call ends in FAILURE just like an unsuccessful
    // response.
    val insightBaseResponse = withTimeoutOrNull(30.seconds) {
        repository.insightApiService.getAnalyticsDailyForArtistAndRelease(artistId, upc)
    }
    insightBaseResponse
        ?.takeIf { it.isSuccess == true }
        ?.let { successResponse ->
            emit(
                NetworkStateHolder(
                    holder = successResponse,
                    state = State.SUCCESS
                )
            )
            // Returning here keeps the FAILURE emission below from also being sent.
            return
        }

    emit(
        NetworkStateHolder(
            holder = null,
            state = State.FAILURE
        )
    )
}
