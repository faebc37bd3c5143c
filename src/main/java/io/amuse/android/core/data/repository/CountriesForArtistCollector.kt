/*
 * Runs the country analytics call for one artist under a 30-second timeout, then emits one
 * RestStateHolder to the given collector. A response that reports success is emitted with SUCCESS,
 * and anything else is emitted as no holder with FAILURE.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class CountriesForArtistCollector(
    private val insightRepository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<RestStateHolder<InsightBaseResponseDto?>>) {
        val response =
            withTimeoutOrNull(30.seconds) {
                CountriesForArtistCall(insightRepository, artistId)()
            } as InsightBaseResponseDto

        // isSuccess is compared with true, so a null flag counts as failure. A successful response
        // is kept whole.
        val holderValue =
            if (response.isSuccess == true) {
                response
            } else {
                null
            }

        // A null holder always pairs with FAILURE, so consumers never get SUCCESS without data.
        if (holderValue == null) {
            collector.emit(
                RestStateHolder(
                    holder = null,
                    state = State.FAILURE,
                ),
            )
        } else {
            collector.emit(
                RestStateHolder(
                    holder = holderValue,
                    state = State.SUCCESS,
                ),
            )
        }
    }
}
