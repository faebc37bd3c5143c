/*
 * Copies a Language into its draft cache row and back field by field, renaming only name to
 * languageName. sortOrder and the title and lyrics flags pass through unchanged, and no track id
 * is attached.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.LanguageDraftEntity
import io.amuse.android.domain.model.language.Language

fun Language.toDraftEntity() = LanguageDraftEntity(
    languageName = name,
    languageCode = languageCode,
    isoCode = isoCode,
    sortOrder = sortOrder,
    isTitleLanguage = isTitleLanguage,
    isLyricsLanguage = isLyricsLanguage
)

fun LanguageDraftEntity.toViewData() = Language(
    name = languageName,
    languageCode = languageCode,
    isoCode = isoCode,
    sortOrder = sortOrder,
    isTitleLanguage = isTitleLanguage,
    isLyricsLanguage = isLyricsLanguage
)
