/*
 * Delegates a release-track request to the repository's insightApiService, passing artistId and
 * upc unchanged.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository

suspend fun InsightOverviewRepository.fetchReleaseTracks(
    artistId: Long,
    upc: String
) = insightApiService.getInsightReleaseTracksForArtist(
    artistId = artistId,
    upc = upc
)
