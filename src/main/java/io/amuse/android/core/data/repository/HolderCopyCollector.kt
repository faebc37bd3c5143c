/*
 * Forwards each holder as a newly built RestStateHolder with the same holder and state, so an
 * out-projected holder can reach a collector of the invariant type.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class HolderCopyCollector(
    private val collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>,
) : FlowCollector<RestStateHolder<out InsightBaseResponseDto?>> {
    override suspend fun emit(value: RestStateHolder<out InsightBaseResponseDto?>) {
        collector.emit(RestStateHolder(holder = value.holder, state = value.state))
    }
}
