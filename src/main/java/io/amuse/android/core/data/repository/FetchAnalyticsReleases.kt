/*
 * Wraps one suspending API call that fetches the analytics releases for the artist id fixed at
 * construction and returns the raw response unchanged.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightBaseResponseDto

internal class FetchAnalyticsReleases(
    private val insightApiService: InsightApiService,
    private val artistId: Long,
) {
    suspend operator fun invoke(): InsightBaseResponseDto = insightApiService.getAnalyticsReleasesForArtist(artistId)
}
