/*
 * Cached language record with name, codes, sort order and title/lyrics flags.
 */
package io.amuse.android.data.cache.entity.language

data class LanguageEntity(
    val name: String,
    val languageCode: String,
    val isoCode: String?,
    val sortOrder: Int,
    val isTitleLanguage: Boolean,
    val isLyricsLanguage: Boolean
)
