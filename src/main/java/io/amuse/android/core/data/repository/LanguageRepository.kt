/*
 * Keeps a local language table filled from the API's metadata languages. Building the repository
 * starts a background refresh that replaces the stored rows. The table is exposed in two ways: as
 * a Flow of view data, and as Rx Observables of DTOs. The Observables read the stored rows first
 * and fall back to the API, whose result is also stored.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.LanguageDao
import io.amuse.android.data.cache.entity.language.toDto
import io.amuse.android.data.cache.entity.language.toEntityList
import io.amuse.android.data.cache.entity.language.toViewData
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.util.cancellableApiCall
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.withContext
import timber.log.Timber

class LanguageRepository(
    val apiService: ApiService,
    private val dao: LanguageDao,
) {

    init {
        // The scope is created inline and not kept, so this refresh runs once per instance and
        // this class cannot cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            getFromApiAndSaveToDb()
        }
    }

    private suspend fun getFromApiAndSaveToDb() = withContext(Dispatchers.IO) {
        cancellableApiCall<List<LanguageDto>>({ apiService.getSuspendMetadataLanguages() }) { languages ->
            dao.deleteAllAndInsert(languages.toEntityList().toMutableList())
        }
    }

    fun getAllFromApi() =
        apiService.getMetadataLanguages()
            .doOnNext { dao.deleteAllAndInsert(it.toEntityList().toMutableList()) }
            .doOnNext { Timber.d("Loaded ${it.size} languages from API") }

    fun getTitleLanguagesFlow() = channelFlow {
        // collectLatest cancels handling of an older list when a newer one arrives, so only the
        // latest rows are mapped and sent.
        dao.getTitleLanguagesFlow().collectLatest {
            trySend(it.map { entity -> entity.toViewData() })
        }
    }

    /**
     * The stored languages, or when none are stored, the API's (which are then stored).
     */
    private val languages: Observable<List<LanguageDto>>
        get() = dao.getTitleLanguagesFlow().asObservable()
            .take(1)
            .filter { it.isNotEmpty() }
            .map { entities -> entities.map { it.toDto() } }
            .switchIfEmpty(getAllFromApi())

    /**
     * Each read builds a fresh chain. For example, with no stored rows, take(1) emits an empty
     * list and filter drops it, so switchIfEmpty subscribes to the API. Instrumental entries are
     * excluded and the rest are sorted by name.
     */
    val titleLanguages: Observable<List<LanguageDto>>
        get() = languages.map { dtos -> dtos.filter { it.isTitleLanguage && !it.isInstrumental }.sortedBy { it.name } }

    /**
     * A language flagged only as a title language appears in titleLanguages but not here.
     */
    val lyricsLanguages: Observable<List<LanguageDto>>
        get() = languages.map { dtos -> dtos.filter { it.isLyricsLanguage && !it.isInstrumental }.sortedBy { it.name } }

    /**
     * The count query runs on the caller's thread, with no dispatcher switch.
     */
    fun hasLanguages(): Boolean = dao.getLanguagesCount() > 0
}
