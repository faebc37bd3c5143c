/*
 * Joins the release-country pieces into one cold flow. ReleaseCountryCollector runs the request
 * and emits its state. Any thrown exception is emitted as FAILURE by ReleaseCountryErrorHandler.
 * Each value then passes through ReleaseCountryMapper to the caller's collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReleaseCountryFlow(
    private val collector: ReleaseCountryCollector,
    private val errorHandler: ReleaseCountryErrorHandler,
) {
    suspend fun getReleaseCountryFlow(
        artistId: Long,
        upc: String,
        flow: FlowCollector<RestStateHolder<InsightBaseResponseDto>>,
    ) {
        val mapper = ReleaseCountryMapper(flow)
        flow<RestStateHolder<InsightBaseResponseDto?>> {
            collector.collect(artistId, upc, this)
        }
            .catch { exception ->
                errorHandler.handle(this, exception)
            }
            .flowOn(Dispatchers.IO)
            .collect { value ->
                // A FAILURE carries a null holder; it is passed on unchanged, as before.
                @Suppress("UNCHECKED_CAST")
                mapper.emit(value as RestStateHolder<out InsightBaseResponseDto>)
            }
    }
}
