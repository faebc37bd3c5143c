/*
 * Searches artists through the API by query, in an Rx form and a suspend form that share one
 * request path. A response without artists becomes an empty list.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirstOrNull
import timber.log.Timber

class SpotifyArtistRepository(
    private val apiService: ApiService,
) {

    fun fromApi(query: String): Observable<List<SpotifyArtistDto>> =
        apiService.searchSpotifyArtist(query)
            .map { it.spotifyArtists.orEmpty() }
            .doOnNext { Timber.d("Found ${it.size} spotify artists from api...") }

    /**
     * Waits for the first emitted list and returns null if the Observable completes without
     * emitting.
     */
    suspend fun fromApiSuspend(query: String): List<SpotifyArtistDto>? =
        fromApi(query).awaitFirstOrNull()
}
