/*
 * Wraps a downstream collector of release-track results and forwards each emitted value as a newly
 * built RestStateHolder carrying the same holder and state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder

import kotlinx.coroutines.flow.FlowCollector

class ReleaseTracksCollector(
    private val delegate: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>
) : FlowCollector<RestStateHolder<InsightBaseResponseDto?>> {
    override suspend fun emit(value: RestStateHolder<InsightBaseResponseDto?>) {
        // Passes on a new RestStateHolder rather than the received instance.
        delegate.emit(
            RestStateHolder(
                holder = value.holder,
                state = value.state
            )
        )
    }
}
