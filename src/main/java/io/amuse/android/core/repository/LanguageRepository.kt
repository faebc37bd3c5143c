/*
 * Serves the language list from the Room table and falls back to the API when the table has no
 * rows, storing the API result so later calls stay local. The title and lyrics lists are filtered,
 * sorted views of that source.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.LanguageModel
import io.amuse.android.core.repository.room.dao.LanguageDao
import io.amuse.android.core.repository.room.mapper.LanguageMapper
import io.reactivex.Observable
import timber.log.Timber

class LanguageRepository(
    private val apiService: ApiService,
    private val dao: LanguageDao,
    private val mapper: LanguageMapper
) {

    fun getLanguages(): Observable<List<LanguageModel>> {
        // The filter in getAllFromDatabase turns an empty table into no item, which makes
        // switchIfEmpty subscribe to the API instead.
        return getAllFromDatabase().switchIfEmpty(getAllFromApi())
    }

    fun getAllFromDatabase(): Observable<List<LanguageModel>> {
        return dao.getLanguages()
                .filter { it.isNotEmpty() }
                .map { mapper.mapEntities(it) }
                .toObservable()
                .doOnNext { Timber.d("Loaded ${it.size} languages from db") }
    }

    fun getAllFromApi(): Observable<List<LanguageModel>> {
        return apiService.getMetadataLanguages()
                .doOnNext {
                    // Deleting before inserting replaces the cached rows instead of adding
                    // duplicates of stored languages.
                    dao.deleteAll()
                    dao.insert(mapper.mapModels(it))
                }
                .doOnNext { Timber.d("Loaded ${it.size} languages from API") }
    }

    fun getTitleLanguages(): Observable<List<LanguageModel>> {
        // For example, Swedish (title), English (title and lyrics) and an instrumental entry give
        // English, Swedish here, and only English from getLyricsLanguages.
        return getLanguages()
                .map { models -> models.filter { it.isTitleLanguage && !it.isInstrumental }.sortedBy { it.name } }
    }

    fun getLyricsLanguages(): Observable<List<LanguageModel>> {
        return getLanguages()
                .map { models -> models.filter { it.isLyricsLanguage && !it.isInstrumental }.sortedBy { it.name } }
    }

    fun hasLanguages(): Boolean = dao.getLanguagesCount() > 0
}
