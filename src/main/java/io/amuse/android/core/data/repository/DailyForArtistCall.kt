/*
 * Requests one artist's daily analytics from the insight API service held by the given repository
 * and returns the response as is.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto

internal class DailyForArtistCall(
    private val insightRepository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(): InsightBaseResponseDto = insightRepository.insightApiService.getAnalyticsDailyForArtist(artistId)
}
