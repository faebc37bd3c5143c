/*
 * Calls the insight API service for daily analytics of one artist, passing 1 as the second
 * argument, and returns the raw response.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto

class InsightsAvailableApiCall(
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(): InsightBaseResponseDto =
        repository.insightApiService.getAnalyticsDailyForArtist(artistId, 1)
}
