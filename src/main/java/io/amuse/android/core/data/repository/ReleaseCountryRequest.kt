/*
 * Calls the insight API service for one artist's release countries by UPC and returns its response
 * unchanged.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository

class ReleaseCountryRequest(
    private val repository: InsightOverviewRepository,
) {
    suspend operator fun invoke(
        artistId: Long,
        upc: String,
    ) = repository.insightApiService.getInsightReleaseCountryForArtist(artistId, upc)
}
