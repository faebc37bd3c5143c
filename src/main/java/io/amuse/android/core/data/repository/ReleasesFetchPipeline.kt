/*
 * Runs the releases fetch flow on the IO dispatcher and delivers its single resulting state holder
 * to the caller's collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class ReleasesFetchPipeline(
    private val insightApiService: InsightApiService,
    private val artistId: Long,
) {
    suspend fun collectInto(collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>) {
        // catch sits upstream of flowOn and collect, so a timeout or network error becomes a
        // logged FAILURE emission, while errors thrown by the caller's collector are not caught
        // here.
        FetchReleasesFlow(insightApiService, artistId)
            .flow()
            .catch { e ->
                LogFetchFailure().invoke(this, e)
            }.flowOn(Dispatchers.IO)
            .collect(HolderCopyCollector(collector))
    }
}
