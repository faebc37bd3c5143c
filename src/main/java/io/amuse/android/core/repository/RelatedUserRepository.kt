/*
 * Fetches the artist's related users from the API and saves each received list in Room, linked to
 * the current artist id, and reads the saved list back for that id. Mapping between API models and
 * Room entities goes through RelatedUserMapper in both directions.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.RelatedUserModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.dao.RelatedUserDao
import io.amuse.android.core.repository.room.mapper.RelatedUserMapper
import io.reactivex.Observable
import timber.log.Timber

class RelatedUserRepository(private val apiService: ApiService,
                            private val relatedUserDao: RelatedUserDao,
                            private val relatedUserMapper: RelatedUserMapper,
                            private val preferenceHelper: PreferenceHelper) {

    fun getRemoteRelatedUsers(): Observable<List<RelatedUserModel>> {
        // The !! and requireNoNulls turn a null response, null list or null element into an
        // exception, ending the stream with an error before anything is saved.
        return apiService.getRelatedUsers()!!
                .map { it!!.requireNoNulls() }
                .doOnNext {
                    Timber.d("Saving related users from api (${it.size})")
                    // artistId is read at each emission, so the list is stored under whichever
                    // artist is current when the response arrives.
                    relatedUserDao.insert(relatedUserMapper.mapModels(it, preferenceHelper.artistId))
                }
    }

    fun getLocalRelatedUsersByCurrentArtistId(): Observable<List<RelatedUserModel>> {
        // artistId is read once here, so the returned stream keeps querying the artist that was
        // current when it was created.
        return relatedUserDao.getRelatedUsersByArtistId(preferenceHelper.artistId)
                .map { relatedUserMapper.mapEntities(it) }
    }
}
