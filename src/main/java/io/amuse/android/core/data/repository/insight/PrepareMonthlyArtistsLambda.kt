/*
 * Processes the monthly-artist entries of a successful response in parallel and passes the
 * incoming state through unchanged.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel

class PrepareMonthlyArtistsLambda(private val repository: InsightOverviewRepository) {
    suspend operator fun invoke(
        networkStateHolder: NetworkStateHolder,
        monthlyArtistsBody: List<InsightMonthlyArtistRequestBody>
    ): State {
        if (networkStateHolder.state == State.SUCCESS) {
            // A holder of another type makes this cast throw; a null holder only skips processing.
            val item = networkStateHolder.holder as InsightBaseResponseDto?
            item?.data?.artistMonthly?.run {
                processInParallel(
                    body = ArtistMonthlyProcessor(
                        monthlyArtistsBody = monthlyArtistsBody,
                        repository = repository
                    )
                )
            }
        }
        // The input state is returned as is, so the caller gets LOADING, FAILURE or SUCCESS
        // unchanged.
        return networkStateHolder.state
    }
}
