/*
 * Runs the insight request off the main thread and forwards its states into the receiving
 * collector, turning any upstream exception into a failure state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<RestStateHolder<InsightBaseResponseDto?>>.collectInsightBaseResponse(
    repository: InsightRepository,
    artistId: Long,
) {
    flow {
        emitInsightBaseResponse(repository, artistId)
    }.catch { e ->
        emitInsightFailure(e)
    }.flowOn(Dispatchers.IO).collect(
        CopyingStateCollector(this),
    )
}
