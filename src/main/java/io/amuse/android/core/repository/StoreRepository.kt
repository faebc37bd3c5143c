/*
 * Provides the store list from the local cache and falls back to the API when the cache is empty.
 * Loading runs on the IO scheduler, and results are delivered on the Android main thread. An API
 * load replaces every cached store before emitting. The count helpers query the database
 * synchronously on the caller's thread.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.StoreModel
import io.amuse.android.core.repository.room.dao.StoreDao
import io.amuse.android.core.repository.room.mapper.StoreMapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StoreRepository(
        private val apiService: ApiService,
        private val storeDao: StoreDao,
        private val storeMapper: StoreMapper) {

    fun getStores(): Observable<List<StoreModel>> =
            getAllFromDatabase()
                    .switchIfEmpty(getAllFromApi())
                    .subscribeOn(Schedulers.io()) // IO scheduler to load from Network or Database
                    .observeOn(AndroidSchedulers.mainThread()) // deliver on mainThread

    private fun getAllFromDatabase(): Observable<List<StoreModel>> =
            storeDao.getStores()
                    .filter { it.isNotEmpty() }
                    .map { storeEntities -> storeMapper.mapEntities(storeEntities) }
                    .toObservable()
                    .doOnNext { Timber.d("Dispatching ${it.size} stores from Database...") }

    /**
     * Public and unscheduled: direct callers pick its threads, and the cache write runs on
     * whichever thread emits the response.
     */
    fun getAllFromApi(): Observable<List<StoreModel>> =
            apiService.getStores()!!
                    .map { it!!.requireNoNulls() }
                    .doOnNext { storeModel ->
                        Timber.d("Dispatching ${storeModel.size} stores from API...")
                        storeDao.deleteAll()
                        storeDao.insert(storeMapper.mapModels(storeModel))
                    }

    fun hasStores(): Boolean {
        // True once the cache holds at least one store, for example a count of 1.
        return storeDao.getStoreCount() > 0
    }

    fun getStoreCount(): Int {
        return storeDao.getStoreCount()
    }
}
