/*
 * Adapts the caller's collector so it accepts states whose holder type is only known as some
 * InsightBaseResponseDto subtype. It passes holder and state through in a new RestStateHolder.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.flow.FlowCollector

class ReleaseCountryMapper(
    private val flow: FlowCollector<RestStateHolder<InsightBaseResponseDto>>,
) : FlowCollector<RestStateHolder<out InsightBaseResponseDto>> {
    // Re-wraps each state for the downstream collector.
    override suspend fun emit(value: RestStateHolder<out InsightBaseResponseDto>) {
        flow.emit(RestStateHolder(value.holder, value.state))
    }
}
