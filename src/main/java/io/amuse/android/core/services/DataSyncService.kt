/*
 * Refreshes cached store, genre and language lists from the API in a background job. It first
 * decides per list whether a fetch is due, then runs the due fetches one after another on the
 * job's worker thread, writing a last-updated date for a list when its fetch emits.
 */
package io.amuse.android.core.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import io.amuse.android.App
import io.amuse.android.core.repository.GenreRepository
import io.amuse.android.core.repository.LanguageRepository
import io.amuse.android.core.repository.StoreRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.preferences.PreferenceHelper
import java.util.Date
import javax.inject.Inject

class DataSyncService : JobIntentService() {

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var storeRepository: StoreRepository

    @Inject
    lateinit var genreRepository: GenreRepository

    companion object {
        fun enqueueWork(context: Context, work: Intent) {
            // JobIntentService expects one fixed job id per service class; every enqueue here uses
            // 123.
            enqueueWork(context, DataSyncService::class.java, 123, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Must run before any repository is read, since the fields are lateinit and throw while
        // unset.
        App.appComponent.inject(this@DataSyncService)

        val hasStores = storeRepository.hasStores()
        // An empty store list forces a fetch without consulting the stored date; otherwise
        // PreferenceHelper decides from the "_stores" key. E.g. stores present and needsUpdate
        // false means no store request this run.
        val shouldUpdateStores = !hasStores || PreferenceHelper.needsUpdate(this@DataSyncService, "_stores", 1)

        val hasGenres = genreRepository.hasGenres()
        val shouldUpdateGenres = !hasGenres || PreferenceHelper.needsUpdate(this@DataSyncService, "_genres", 1)

        val hasLanguages = languageRepository.hasLanguages()
        val shouldUpdateLanguages = !hasLanguages || PreferenceHelper.needsUpdate(this@DataSyncService, "_languages", 1)

        if (shouldUpdateStores) {
            // blockingSubscribe holds the worker thread until this fetch ends, so genres start
            // only after stores finish. Errors go to HttpObserver, and a fetch that emits nothing
            // leaves the "_stores" date unchanged.
            storeRepository.allFromApi
                .doOnError { }
                .doOnNext { PreferenceHelper.setLastUpdated(applicationContext, "_stores", Date()) }
                .blockingSubscribe(HttpObserver())
        }
        if (shouldUpdateGenres) {
            genreRepository.allFromApi
                .doOnError { }
                .doOnNext { PreferenceHelper.setLastUpdated(applicationContext, "_genres", Date()) }
                .blockingSubscribe(HttpObserver())
        }
        if (shouldUpdateLanguages) {
            languageRepository.allFromApi
                .doOnError { }
                .doOnNext { PreferenceHelper.setLastUpdated(applicationContext, "_languages", Date()) }
                .blockingSubscribe(HttpObserver())
        }
    }
}
