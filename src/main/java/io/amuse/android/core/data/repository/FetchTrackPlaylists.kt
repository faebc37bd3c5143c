/*
 * Asks the insight API service for one artist's playlists for an ISRC and returns its response
 * unchanged, leaving errors to the caller.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.domain.model.insight.InsightBaseResponseDto

internal suspend fun InsightOverviewRepository.fetchTrackPlaylists(
    artistId: Long,
    isrc: String
): InsightBaseResponseDto {
    return insightApiService.getInsightTrackPlaylistsForArtist(artistId, isrc)
}
