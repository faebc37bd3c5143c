/*
 * Calls the repository's insight API service for an artist's playlist data, passing a fixed second
 * argument of 50.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto

class PlaylistRequest(private val repository: InsightOverviewRepository, private val artistId: Long) {
    suspend fun request(): InsightBaseResponseDto? = repository.insightApiService.getPlaylistForArtist(artistId, 50)
}
