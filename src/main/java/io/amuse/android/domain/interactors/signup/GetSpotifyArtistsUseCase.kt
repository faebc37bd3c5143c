/*
 * Searches artists by a text query and maps the results to domain models.
 */
package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.spotifyArtist.toDomainList

class GetSpotifyArtistsUseCase(
    private val apiService: ApiService
) {
    /**
     * A null result list and any error both become an empty list, so callers cannot tell a failure
     * from no matches.
     */
    fun execute(query: String) =
        apiService.searchSpotifyArtist(query)
            .map { it.spotifyArtists ?: listOf() }
            .map { spotifyArtistDtoList -> spotifyArtistDtoList.toDomainList() }
            .onErrorReturn { listOf() }
}
