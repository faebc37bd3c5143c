/*
 * Describes a language: its codes, its sort order and whether titles or lyrics can use it.
 */
package io.amuse.android.core.repository.room.entity

data class LanguageEntity(
    val name: String,
    val languageCode: String,
    val isoCode: String?,
    val sortOrder: Int,
    val isTitleLanguage: Boolean,
    val isLyricsLanguage: Boolean,
)
