/*
 * Runs the release-tracks request for one artist and UPC by passing both to the repository's
 * insight API service.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto

internal suspend fun InsightReleaseRepository.fetchReleaseTracks(
    artistId: Long,
    upc: String,
): InsightBaseResponseDto? {
    return insightApiService.getInsightReleaseTracksForArtist(artistId = artistId, upc = upc)
}
