/*
 * Stores each artist's release draft through two DAOs and runs its deletes, loads and inserts on
 * the IO dispatcher. Saving first deletes the artist's existing draft, then writes the release,
 * its tracks, stores, countries and every track's contributors and splits in one superInsert call.
 * Completed track file data is written in the background on the repository's own scope.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.data.cache.dao.ReleaseDataDraftDao
import io.amuse.android.data.cache.dao.TrackDataDraftDao
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDraftEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReleaseDraftRepository(
    private val releaseDataDraftDao: ReleaseDataDraftDao,
    private val trackDataDraftDao: TrackDataDraftDao,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    suspend fun delete(artistId: Long) {
        withContext(Dispatchers.IO) {
            releaseDataDraftDao.deleteReleaseDraft(artistId)
        }
    }

    suspend fun load(artistId: Long) = withContext(Dispatchers.IO) {
        releaseDataDraftDao.getReleaseDraft(artistId)
    }

    suspend fun save(entity: ReleaseDraftEntity) {
        // Replace any existing draft of this artist with the given one
        val artistId = entity.releaseDataDraftEntity.artistId
        releaseDataDraftDao.deleteReleaseDraft(artistId)

        releaseDataDraftDao.superInsert(
            entity.releaseDataDraftEntity,
            entity.trackList.map { it.trackDataDraft },
            entity.musicStoreList,
            entity.releaseCountriesList,
            entity.trackList.map { it.contributorList }.flatten(),
            entity.trackList.map { it.trackSplits }.flatten(),
        )
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            releaseDataDraftDao.deleteAll()
        }
    }

    /**
     * Returns at once, so the caller neither waits for the write nor sees whether it failed.
     */
    fun saveCompletedTrack(trackId: Long, fileName: String, originalFileName: String, duration: Long) {
        scope.launch(Dispatchers.IO) {
            trackDataDraftDao.insertSuspendTrackFileData(
                trackId,
                fileName,
                originalFileName,
                duration,
            )
        }
    }
}
