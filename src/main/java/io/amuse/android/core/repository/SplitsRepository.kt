/*
 * Loads the full split list, either fresh from the API or from the local cache, and falls back to
 * the API when the cache is empty. The API path replaces the whole cache and then answers with a
 * database read, so both paths emit lists built by the same entity mapper.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.SplitModel
import io.amuse.android.core.repository.room.dao.SplitsDao
import io.amuse.android.core.repository.room.mapper.SplitsMapper
import io.reactivex.Observable

class SplitsRepository(
        private val apiService: ApiService,
        private val splitsDao: SplitsDao,
        private val splitsMapper: SplitsMapper) {

    fun getSplits(fromApi: Boolean): Observable<List<SplitModel>> {
        return if (fromApi) {
            getAllFromApi()
        } else {
            getAllFromDatabase().switchIfEmpty(getAllFromApi())
        }
    }

    /**
     * Fetches the splits from remote API and caches them in the DB,
     * then fetches them from the DB.
     */
    private fun getAllFromApi(): Observable<List<SplitModel>> =
            apiService.getSplits()!!
                    .doOnNext { splitsModels ->
                        splitsDao.deleteAll()
                        // If the API returns an empty list, the cache is cleared and the re-read
                        // below is filtered out, so this path emits nothing for that response.
                        splitsDao.insert(splitsMapper.mapModels(splitsModels!!.requireNoNulls()))
                    }
                    .flatMap { getAllFromDatabase() }

    private fun getAllFromDatabase(): Observable<List<SplitModel>> =
            splitsDao.getSplits()
                    .filter { it.isNotEmpty() }
                    .map { splitEntities -> splitsMapper.mapEntities(splitEntities) }
                    .toObservable()

}
