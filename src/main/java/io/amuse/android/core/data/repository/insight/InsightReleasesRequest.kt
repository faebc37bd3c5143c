/*
 * Calls the API service's releases analytics endpoint for the given artist id and returns the
 * result.
 */
package io.amuse.android.core.data.repository.insight

internal class InsightReleasesRequest(private val repository: InsightOverviewRepository, private val artistId: Long) {
    suspend operator fun invoke() = repository.insightApiService.getAnalyticsReleasesForArtist(artistId)
}
