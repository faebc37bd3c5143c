/*
 * Runs collectReleaseTracks inside a cold flow on Dispatchers.IO, turns any upstream exception
 * into a FAILURE emission, and forwards every result to the receiver through
 * ReleaseTracksCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.fetchReleaseTracksFlow(
    insightRepository: InsightOverviewRepository,
    artistId: Long,
    upc: String
) {
    // The thread switch uses flowOn because emitting from inside withContext breaks the flow
    // context rule; catch only handles exceptions from above it, not from the receiving collector.
    flow<RestStateHolder<InsightBaseResponseDto?>> {
        collectReleaseTracks(insightRepository, artistId, upc)
    }.catch { throwable ->
        handleReleaseTracksError(throwable)
    }.flowOn(Dispatchers.IO)
        .collect(ReleaseTracksCollector(this@fetchReleaseTracksFlow))
}
