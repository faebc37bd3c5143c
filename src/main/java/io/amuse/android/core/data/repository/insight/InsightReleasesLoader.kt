/*
 * Drives one releases load: it emits LOADING to the caller first, then runs the fetch inside a
 * flow on the IO dispatcher and passes its emissions on through InsightReleasesStateCollector.
 * Exceptions thrown by the fetch, including the failed cast after a timeout, become a FAILURE
 * through the error handler.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class InsightReleasesLoader(private val repository: InsightOverviewRepository, private val artistId: Long) {
    suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>) {
        collector.emit(NetworkStateHolder(null, State.LOADING))
        flow<NetworkStateHolder> {
            val fetchFlow = InsightReleasesFetch(repository, artistId)
            fetchFlow(this)
        }
            .catch { e ->
                val errorFlow = InsightReleasesErrorHandler()
                errorFlow(this, e)
            }
            .flowOn(Dispatchers.IO)
            .collect(InsightReleasesStateCollector(collector))
    }
}
