package io.amuse.android.core.data.repository.insight

/**
 * Lambda capturing `artistId` to issue the analytics-countries fetch.
 */
internal class AnalyticsCountriesRequest(
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    /**
     * Each call issues a fresh request for the captured artistId.
     */
    suspend operator fun invoke() = repository.insightApiService.getAnalyticsCountriesForArtist(artistId)
}
