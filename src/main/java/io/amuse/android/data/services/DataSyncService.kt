package io.amuse.android.data.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.core.data.repository.LanguageRepository
import io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase
import javax.inject.Inject
import timber.log.Timber

/**
 * Refreshes the reference data that the screens read from the cache. Injecting the language
 * repository already starts its refresh (it fetches on construction, and Hilt builds a new one for
 * each injection); the work itself fetches the about links, and fetches the languages again only
 * when the table is still empty.
 */
@AndroidEntryPoint
class DataSyncService : JobIntentService() {

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var getAboutLinksUseCase: GetAboutLinksUseCase

    companion object {
        // The job id must stay unique among JobIntentService work in the app.
        private const val JOB_ID = 123

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, DataSyncService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Each fetch blocks the work thread, so the syncs run one after another; a failed fetch is
        // only logged and is tried again on the next run.
        getAboutLinksUseCase.execute().toObservable()
            .blockingSubscribe({ }, { Timber.e(it, "About links sync failed") })

        if (!languageRepository.hasLanguages()) {
            languageRepository.getAllFromApi()
                .blockingSubscribe({ }, { Timber.e(it, "Languages sync failed") })
        }
    }
}
