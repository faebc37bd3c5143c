/*
 * Runs the releases request with a 30-second limit. It emits SUCCESS with the response only when
 * the response's isSuccess flag is true, and otherwise emits FAILURE with no payload.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class InsightReleasesFetch(private val repository: InsightOverviewRepository, private val artistId: Long) {
    suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>) {
        val response = withTimeoutOrNull(30.seconds) {
            InsightReleasesRequest(repository, artistId).invoke()
        }
        // A timeout yields null, which fails this cast and ends up in the loader's catch.
        val validDto = (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }

        // takeIf keeps the response only when isSuccess is true, so a false or null flag both lead
        // to FAILURE.
        if (validDto != null) {
            collector.emit(NetworkStateHolder(validDto, State.SUCCESS))
        } else {
            collector.emit(NetworkStateHolder(null, State.FAILURE))
        }
    }
}
