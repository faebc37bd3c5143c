/*
 * Searches artists through the API for a query string and emits the matching list without caching
 * it; a null or empty artist list becomes an empty list, so a response with no artists still
 * yields a list.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao
import io.amuse.android.core.repository.room.mapper.SpotifyArtistMapper
import io.reactivex.Observable
import timber.log.Timber

class SpotifyArtistRepository(
        private val apiService: ApiService,
        private val spotifyArtistDao: SpotifyArtistDao,
        private val mapper: SpotifyArtistMapper
) {

    /**
     * A null response body fails at the !! inside map and reaches subscribers as an error.
     */
    fun fromApi(query: String): Observable<List<SpotifyArtistModel>> =
            apiService.searchSpotifyArtist(query)!!
                    .map { if (it!!.spotifyArtists.isNullOrEmpty()) ArrayList() else it.spotifyArtists }
                    .doOnNext { Timber.d("Found ${it.size} spotify artists from api...") }
}
