/*
 * Adapts the upstream collector to the caller's collector by copying each state holder's data and
 * state into a fresh RestStateHolder.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-wraps each emission into a new [RestStateHolder] and forwards it downstream.
 */
internal class TrackPlaylistsStateMapper(
    private val downstream: FlowCollector<RestStateHolder<InsightBaseResponseDto>>,
) : FlowCollector<RestStateHolder<InsightBaseResponseDto>> {
    /**
     * Suspends until the downstream collector has handled the copy.
     */
    override suspend fun emit(value: RestStateHolder<InsightBaseResponseDto>) {
        downstream.emit(RestStateHolder(value.holder, value.state))
    }
}
