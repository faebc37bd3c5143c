/*
 * Calls the insight API service held by the given repository for one artist's country analytics
 * and returns the response unchanged.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto

internal class CountriesForArtistCall(
    private val insightRepository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(): InsightBaseResponseDto = insightRepository.insightApiService.getAnalyticsCountriesForArtist(artistId)
}
