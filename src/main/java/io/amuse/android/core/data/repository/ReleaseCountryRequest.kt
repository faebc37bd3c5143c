package io.amuse.android.core.data.repository

/**
 * Invoking an instance issues one insight call for the given artist and release UPC.
 */
class ReleaseCountryRequest(
    private val repository: InsightRepository,
) {
    suspend operator fun invoke(
        artistId: Long,
        upc: String,
    ) = repository.insightApiService.getInsightReleaseCountryForArtist(artistId, upc)
}
