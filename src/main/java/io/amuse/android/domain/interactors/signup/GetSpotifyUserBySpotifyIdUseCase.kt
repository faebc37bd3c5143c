/*
 * Fetches one artist by its Spotify id and maps it to a domain model.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper

class GetSpotifyUserBySpotifyIdUseCase(
    private val apiService: ApiService,
    private val mapper: SpotifyArtistDtoMapper
) {
    /**
     * Unlike the search use case, nothing here replaces errors, so API and mapping failures reach
     * the subscriber.
     */
    fun execute(spotifyId: String) =
        apiService.getArtistBySpotifyId(spotifyId)
            .map { it.spotifyArtist }
            .map { mapper.toDomainModel(it) }
}
