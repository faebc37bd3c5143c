/*
 * Forwards each insight response state to a downstream collector, rebuilding it as a new
 * RestStateHolder with the same holder and state. collectReleasePlaylists routes its flow through
 * it.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class ReleasePlaylistsCollector(
    private val downstream: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
) : FlowCollector<RestStateHolder<InsightBaseResponseDto?>> {
    override suspend fun emit(value: RestStateHolder<InsightBaseResponseDto?>) {
        downstream.emit(RestStateHolder(holder = value.holder, state = value.state))
    }
}
