/*
 * Converts language rows between the Room entity and the API model field by field, with the same
 * six fields in each direction, so a round trip keeps every value. The list helpers apply the
 * single-item mappers in input order and return an empty list for empty input.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.LanguageModel
import io.amuse.android.core.repository.room.entity.LanguageEntity

class LanguageMapper {
    fun mapEntity(entity: LanguageEntity) = LanguageModel(
        name = entity.name,
        languageCode = entity.languageCode,
        isoCode = entity.isoCode,
        sortOrder = entity.sortOrder,
        isLyricsLanguage = entity.isLyricsLanguage,
        isTitleLanguage = entity.isTitleLanguage,
    )

    fun mapModel(model: LanguageModel) = LanguageEntity(
        name = model.name,
        languageCode = model.languageCode,
        isoCode = model.isoCode,
        sortOrder = model.sortOrder,
        isLyricsLanguage = model.isLyricsLanguage,
        isTitleLanguage = model.isTitleLanguage,
    )


    fun mapEntities(list: List<LanguageEntity>) = list.map { mapEntity(it) }
    fun mapModels(list: List<LanguageModel>) = list.map { mapModel(it) }
}
