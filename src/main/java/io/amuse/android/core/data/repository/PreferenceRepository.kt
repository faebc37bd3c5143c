/*
 * Reads and writes the current artist id kept in a preferences row. Reads are available directly
 * or as a Flow. The update creates the row first if none exists, then writes the id on the IO
 * dispatcher.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.PreferenceDao
import io.amuse.android.data.cache.entity.preference.PreferenceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class PreferenceRepository(
    private val preferencesDao: PreferenceDao,
) {
    fun getCurrentArtistId(): Long {
        // A missing id is returned as -1 rather than null.
        return preferencesDao.getCurrentArtistId() ?: -1L
    }

    /**
     * Repeated equal ids are dropped before nulls are removed, so collectors see only changes to a
     * non-null id.
     */
    fun getCurrentArtistIdFlow() = preferencesDao.getCurrentArtistIdFlow().distinctUntilChanged().filterNotNull()

    /**
     * Without the renamed getter, this property and the function above would both compile to
     * getCurrentArtistIdFlow() on the JVM.
     */
    @get:JvmName("getCurrentArtistIdFlowProperty")
    val currentArtistIdFlow
        get() = getCurrentArtistIdFlow()

    suspend fun updateCurrentArtistId(artistId: Long) = withContext(Dispatchers.IO) {
        // This ensures getPreferences has a row to update; if it still returns null, nothing is
        // written.
        if (!preferencesDao.hasPreferences()) preferencesDao.insert(PreferenceEntity())
        preferencesDao.getPreferences()?.let {
            it.currentArtistId = artistId
            preferencesDao.update(it)
            Timber.d("Updating current artist id: $artistId")
        }
    }
}
