/*
 * Serves the splits of one release either straight from the API or from the local cache, and falls
 * back to the API when the cache holds nothing for that release. Both sources sort splits by rate,
 * highest first, so callers get the same order whichever path answered. The API path stamps each
 * split with the requested release id and rewrites that release's cached rows before emitting, so
 * a later cache read returns the fresh list.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.ReleaseSplitModel
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsMapper
import io.reactivex.Observable

class ReleaseSplitsRepository(
        private val apiService: ApiService,
        private val releaseSplitsDao: ReleaseSplitsDao,
        private val releaseSplitsMapper: ReleaseSplitsMapper) {

    fun getReleaseSplits(fromApi: Boolean, releaseId: Long): Observable<List<ReleaseSplitModel>> {
        return if (fromApi) {
            getReleaseSplitsFromApi(releaseId)
        } else {
            // The API observable is subscribed only if the database path completes without
            // emitting, which the empty-list filter below causes when nothing is cached.
            getReleaseSplitsFromDatabase(releaseId)
                    .switchIfEmpty(getReleaseSplitsFromApi(releaseId))
        }
    }

    /**
     * A null response or a null element fails the stream through !! and requireNoNulls; setting
     * the id on each model means a request for release 7 emits splits all carrying releaseId 7.
     */
    private fun getReleaseSplitsFromApi(releaseId: Long): Observable<List<ReleaseSplitModel>> =
            apiService.getReleaseSplits(releaseId)!!
                    .map { splitModel -> splitModel!!.requireNoNulls().sortedByDescending { it.rate } }
                    .map { splitModels -> splitModels.onEach { it.releaseId = releaseId } }
                    .doOnNext {
                        // The release's old rows go first, so splits that the API no longer
                        // returns leave the cache.
                        releaseSplitsDao.deleteReleaseSplits(releaseId)
                        releaseSplitsDao.insert(releaseSplitsMapper.mapModels(it))
                    }

    private fun getReleaseSplitsFromDatabase(releaseId: Long): Observable<List<ReleaseSplitModel>> =
            releaseSplitsDao.getReleaseSplits(releaseId)
                    .filter { it.isNotEmpty() }
                    .map { splitEntities -> splitEntities.sortedByDescending { it.rate } }
                    .map { releaseSplits -> releaseSplitsMapper.mapEntities(releaseSplits) }
                    .toObservable()

}
