/*
 * Serves artists from a Room cache backed by the API. Remote fetches replace the whole cached
 * table. Local reads drop empty lists, so an empty cache completes without emitting and
 * switchIfEmpty falls through to the network. The current artist is picked by the ID stored in
 * preferences, falling back to the first artist in the list. The remaining methods pass API calls
 * straight through or query the DAO directly.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.ArtistBodyModel
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.core.repository.api.model.SocialsBodyModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.dao.ArtistDao
import io.amuse.android.core.repository.room.mapper.ArtistMapper
import io.reactivex.Observable
import timber.log.Timber

class ArtistRepository(private val apiService: ApiService,
                       private val artistDao: ArtistDao,
                       private val mapper: ArtistMapper,
                       private val preferences: PreferenceHelper) {

    /**
     * Emits only the first match; an empty result completes without emitting anything.
     */
    fun getArtistBySpotifyId(spotifyId: String): Observable<ContributorArtistModel> {
        return apiService.getArtists(spotifyId)
                .filter { it.isNotEmpty() }
                .map { it[0] }
    }

    fun getArtists(forceRefresh: Boolean): Observable<List<ArtistModel>> {
        if (forceRefresh) {
            return getArtistsRemote()
        }
        // The cache is tried first; only an empty cache leads to the remote call.
        return getArtistsLocal().switchIfEmpty(getArtistsRemote())
    }

    fun getArtistsRemote(): Observable<List<ArtistModel>> {
        return apiService.getArtists()
                .doOnNext {
                    // Deleting before inserting makes the table mirror the latest response, so
                    // artists gone from the server also vanish locally.
                    artistDao.deleteAll()
                    artistDao.insert(mapper.mapModels(it))
                }
    }

    private fun getArtistsLocal(): Observable<List<ArtistModel>> {
        return artistDao.getArtists()
                .toObservable()
                .filter { it.isNotEmpty() }
                .map { mapper.mapEntities(it) }
    }

    fun getArtistsNonObservable(): List<ArtistModel>? {
        return artistDao.getArtistsNonObservable()
                ?.map { mapper.mapEntity(it) }
    }

    fun getCurrentArtist(): Observable<ArtistModel> {
        return getArtistsLocal()
                .switchIfEmpty(getArtistsRemote())
                .filter { it.isNotEmpty() }
                .map { it.firstOrNull { artist -> artist.id == preferences.getArtistId() } ?: it[0] }
    }

    fun createArtistRemote(artistBodyModel: ArtistBodyModel): Observable<ArtistModel> {
        return apiService.createArtist(artistBodyModel)!!.map { it!! }
    }

    fun getLocalCurrentArtistObservable(): Observable<ArtistModel> {
        // Reads only the DAO stream and never calls the API; an empty table produces no emission
        // here.
        return artistDao.getArtistsObservable()
                .filter { it.isNotEmpty() }
                .map { mapper.mapEntities(it) }
                .map { it.firstOrNull { artist -> artist.id == preferences.getArtistId() } ?: it[0] }
                .doOnNext { Timber.d("Loaded Artist from db: ${it.name}") }
    }

    fun getLocalCurrentArtist(): Observable<ArtistModel> {
        // Unlike the two methods above, there is no fallback to the first artist: only the row
        // whose ID is stored in preferences is mapped.
        return artistDao.getArtistById(preferences.getArtistId())
                .toObservable()
                .map { mapper.mapEntity(it) }
                .doOnNext { Timber.d("Loaded Artist from db: {${it.name}}") }
    }

    fun hasCurrentArtist(): Boolean {
        return artistDao.hasArtist(preferences.getArtistId())
    }

    fun updateSocials(id: Long, body: SocialsBodyModel): Observable<ArtistModel> {
        return apiService.updateSocials(id, body).map { it!! }
    }

    fun getRelatedArtists(): Observable<List<ContributorArtistModel>> {
        return apiService.getRelatedArtists(preferences.getArtistId())
    }

    fun getArtistsCount(): Int {
        return artistDao.getCount()
    }

    fun getSpotifyForArtistConnectUrl(): Observable<String> {
        // The artist ID is read once, when the Observable is built, not when it is subscribed.
        val artistId = preferences.getArtistId()
        return apiService.getSpotifyForArtistsUrl(artistId)
                .map { it.url }
    }
}
