/*
 * Runs the timed release playlist request as a cold flow and collects it into the receiver. The
 * request yields SUCCESS with the response, or FAILURE with a null holder when it fails or throws.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.collectReleasePlaylists(
    insightApiService: InsightApiService,
    artistId: Long,
    upc: String,
) {
    val flowResult = flow<RestStateHolder<InsightBaseResponseDto?>> {
        emitReleasePlaylistsWithTimeout(insightApiService, artistId, upc)
    }.catch { e ->
        emitReleasePlaylistsFailure(e)
    }.flowOn(Dispatchers.IO)
    flowResult.collect(ReleasePlaylistsCollector(this))
}
