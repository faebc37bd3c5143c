/*
 * Acts on a network result: only on SUCCESS is the holder read as an insight response, with each
 * monthly release entry processed in parallel by a MonthlyReleaseItemHandler over the given series
 * list and repository.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.daily.ArtistTimeSeries
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel

internal class ArtistReleaseMonthlyPersister(
    private val repository: InsightReleaseRepository
) {

    suspend operator fun invoke(
        it: NetworkStateHolder,
        list: List<ArtistTimeSeries?>
    ): State {
        val state = it.state

        if (state == State.SUCCESS) {
            val dto = it.holder as InsightBaseResponseDto?
            dto?.data?.artistReleaseMonthly?.processInParallel(
                processItem = MonthlyReleaseItemHandler(list, repository)
            )
        }
        // The incoming state is returned unchanged whether or not anything was processed.
        return it.state
    }
}
