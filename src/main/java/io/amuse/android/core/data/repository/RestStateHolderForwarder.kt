/*
 * Wraps a downstream collector and re-emits each received value as a new RestStateHolder carrying
 * the same holder and state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class RestStateHolderForwarder(
    private val downstream: FlowCollector<RestStateHolder<InsightBaseResponseDto>>,
) : FlowCollector<RestStateHolder<InsightBaseResponseDto>> {
    /**
     * Emission runs in the caller's coroutine, so a suspended downstream also holds back the
     * upstream flow.
     */
    override suspend fun emit(value: RestStateHolder<InsightBaseResponseDto>) {
        downstream.emit(
            RestStateHolder(
                holder = value.holder,
                state = value.state,
            ),
        )
    }
}
