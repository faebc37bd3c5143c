/*
 * Wraps another collector and passes each received state on as a freshly built RestStateHolder
 * with the same holder and state; collectInsightBaseResponse uses it to feed its IO-bound flow
 * into the caller.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every received state downstream as a new holder
internal class CopyingStateCollector(
    private val downstream: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
) : FlowCollector<RestStateHolder<InsightBaseResponseDto?>> {
    /**
     * Suspends until the downstream collector has finished handling the rebuilt holder.
     */
    override suspend fun emit(value: RestStateHolder<InsightBaseResponseDto?>) {
        downstream.emit(
            RestStateHolder(
                holder = value.holder,
                state = value.state,
            ),
        )
    }
}
