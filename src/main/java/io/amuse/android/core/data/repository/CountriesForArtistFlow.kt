/*
 * Builds a flow that runs the country collector for one artist on Dispatchers.IO. Any exception
 * becomes a FAILURE holder, and each resulting holder is forwarded to the caller's collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class CountriesForArtistFlow(
    private val insightRepository: InsightRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(
        collector: FlowCollector<RestStateHolder<InsightBaseResponseDto>>,
    ) {
        // catch sits upstream of flowOn, so its recovery emission also runs on IO. collect
        // suspends the caller until the flow completes.
        flow { CountriesForArtistCollector(insightRepository, artistId)(this) }
            .catch { throwable -> CountriesForArtistErrorHandler()(this, throwable) }
            .flowOn(Dispatchers.IO)
            .collect(RestStateHolderForwarder(collector))
    }
}
