package io.amuse.android.core.data.repository

/**
 * Thin wrapper that passes artistId and upc straight to the insight API service.
 */
suspend fun InsightRepository.fetchReleaseTracks(
    artistId: Long,
    upc: String
) = insightApiService.getInsightReleaseTracksForArtist(
    artistId = artistId,
    upc = upc
)
