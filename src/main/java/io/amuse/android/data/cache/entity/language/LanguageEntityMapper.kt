/*
 * Copies all six fields between LanguageEntity rows and LanguageDto objects under the same names,
 * with no conversion. Here the network DTO itself serves as the domain model.
 */
package io.amuse.android.data.cache.entity.language

import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class LanguageEntityMapper : DomainMapper<LanguageDto, LanguageEntity> {

    /**
     * Each field is passed through unchanged. A field added to either class must be added here and
     * in fromDomainModel.
     */
    override fun toDomainModel(dataSourceModel: LanguageEntity): LanguageDto {
        return with(dataSourceModel) {
            LanguageDto(
                name = name,
                languageCode = languageCode,
                isoCode = isoCode,
                sortOrder = sortOrder,
                isTitleLanguage = isTitleLanguage,
                isLyricsLanguage = isLyricsLanguage
            )
        }
    }

    override fun fromDomainModel(domainModel: LanguageDto): LanguageEntity {
        return with(domainModel) {
            LanguageEntity(
                name = name,
                languageCode = languageCode,
                isoCode = isoCode,
                sortOrder = sortOrder,
                isTitleLanguage = isTitleLanguage,
                isLyricsLanguage = isLyricsLanguage
            )
        }
    }

    override fun toDomainList(
        dataSourceModels: List<LanguageEntity>
    ): List<LanguageDto> = dataSourceModels.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(
        domainModels: List<LanguageDto>
    ): List<LanguageEntity> = domainModels.mapOrEmpty { fromDomainModel(it) }
}
