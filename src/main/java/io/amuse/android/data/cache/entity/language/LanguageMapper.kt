/*
 * Copies the six language fields between the cache entity, network DTO and domain model in all six
 * directions, with list helpers for entity-to-DTO and DTO-to-entity.
 */
package io.amuse.android.data.cache.entity.language

import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.domain.model.language.Language

/**
 * Arguments are positional, so reordering constructor parameters in any type could silently swap
 * same-typed values such as the two Boolean flags.
 */
fun LanguageEntity.toDto() = LanguageDto(name, languageCode, isoCode, sortOrder, isTitleLanguage, isLyricsLanguage)

fun LanguageEntity.toViewData() = Language(name, languageCode, isoCode, sortOrder, isTitleLanguage, isLyricsLanguage)

fun LanguageDto.toEntity() = LanguageEntity(name, languageCode, isoCode, sortOrder, isTitleLanguage, isLyricsLanguage)

fun LanguageDto.toViewData() = Language(name, languageCode, isoCode, sortOrder, isTitleLanguage, isLyricsLanguage)

fun Language.toDto() = LanguageDto(name, languageCode, isoCode, sortOrder, isTitleLanguage, isLyricsLanguage)

fun Language.toEntity() = LanguageEntity(name, languageCode, isoCode, sortOrder, isTitleLanguage, isLyricsLanguage)

fun List<LanguageEntity>.toDtoList() = map { it.toDto() }

fun List<LanguageDto>.toEntityList() = map { it.toEntity() }
