/*
 * Provides genres cache-first: they come from Room when any are stored, otherwise from the API,
 * whose response then replaces the stored table. getGenres subscribes on the IO scheduler and
 * delivers results on the Android main thread.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.core.repository.room.dao.GenreDao
import io.amuse.android.core.repository.room.mapper.GenreMapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GenreRepository(private val apiService: ApiService,
                      private val genreDao: GenreDao,
                      private val genreMapper: GenreMapper) {

    fun getGenres(): Observable<ArrayList<GenreModel>> {
        return getAllFromDatabase()
                .switchIfEmpty(getAllFromApi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getAllFromDatabase(): Observable<ArrayList<GenreModel>> {
        return genreDao.getGenres()
                .filter { it.isNotEmpty() }
                .map { genreMapper.mapEntities(it) }
                .toObservable()
                .doOnNext { Timber.d("Dispatching ${it.size} genres from Database...") }
    }

    fun getAllFromApi(): Observable<ArrayList<GenreModel>> {
        return apiService.getGenres()
                .doOnNext {
                    Timber.d("Dispatching ${it.size} genres from API...")
                    // Clearing before inserting makes the table mirror the latest API response
                    // rather than accumulating rows across refreshes.
                    genreDao.deleteAll()
                    genreDao.insert(genreMapper.mapModels(it))
                }
    }

    fun hasGenres() = genreDao.getGenreCount() > 0
}
