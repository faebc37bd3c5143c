/*
 * Keeps artist preferences both in a Room row and in PreferenceHelper, creating the row on
 * construction so reads and updates have a row to act on.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.dao.PreferenceDao
import io.amuse.android.core.repository.room.entity.PreferenceEntity
import io.reactivex.Observable
import timber.log.Timber

class PreferenceRepository(
    private val preferencesDao: PreferenceDao,
    private val preferences: PreferenceHelper
) {

    init {
        // Insert the default preferences row if the table is empty
        if (preferencesDao.getCount() == 0) {
            preferencesDao.insert(PreferenceEntity())
        }
    }

    /**
     * The id is saved to PreferenceHelper even when getPreferences returns null, and in that case
     * the Room row stays unchanged.
     */
    fun updateCurrentArtistId(artistId: Long) {
        preferences.saveArtistId(artistId)
        preferencesDao.getPreferences()?.apply {
            currentArtistId = artistId
            preferencesDao.update(this)
            Timber.d("Updating current artist id: $artistId")
        }
    }

    fun getPreference(): Observable<PreferenceEntity> {
        return preferencesDao.getPreferencesObservable()
    }

    fun getCurrentArtistId(): Long? {
        return preferencesDao.getCurrentArtistId()
    }

}
