/*
 * Room row that caches one selectable language and its sort position.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.Entity

/**
 * Keyed by languageCode, so each code is stored once; the flags mark title or lyrics use.
 */
@Entity(primaryKeys = ["languageCode"])
data class LanguageDraftEntity (
    val languageName: String,
    val languageCode: String,
    val isoCode: String?,
    val sortOrder: Int,
    val isTitleLanguage: Boolean,
    val isLyricsLanguage: Boolean,
)
