package io.amuse.android.data.cache.entity.about_links_data

import io.amuse.android.data.network.model.about_links_data.AboutLinksDataDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class AboutLinksDataEntityMapper : DomainMapper<AboutLinksDataDto, AboutLinksDataEntity> {

    /**
     * Entity to DTO: each of the four URLs is copied unchanged, with no defaults or cleanup
     * applied.
     */
    override fun toDomainModel(dataSourceModel: AboutLinksDataEntity): AboutLinksDataDto {
        return AboutLinksDataDto(
            appleMusicForArtistsUrl = dataSourceModel.appleMusicForArtistsUrl,
            audiomackAboutUrl = dataSourceModel.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = dataSourceModel.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = dataSourceModel.youtubeForArtistsUrl
        )
    }

    override fun fromDomainModel(domainModel: AboutLinksDataDto): AboutLinksDataEntity {
        return AboutLinksDataEntity(
            appleMusicForArtistsUrl = domainModel.appleMusicForArtistsUrl,
            audiomackAboutUrl = domainModel.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = domainModel.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = domainModel.youtubeForArtistsUrl
        )
    }

    /**
     * Both list forms delegate to mapOrEmpty with the matching single-item conversion, so empty
     * input is handled by that helper.
     */
    override fun toDomainList(entities: List<AboutLinksDataEntity>): List<AboutLinksDataDto> {
        return entities.mapOrEmpty { toDomainModel(it) }
    }

    override fun fromDomainList(models: List<AboutLinksDataDto>): List<AboutLinksDataEntity> {
        return models.mapOrEmpty { fromDomainModel(it) }
    }

}
