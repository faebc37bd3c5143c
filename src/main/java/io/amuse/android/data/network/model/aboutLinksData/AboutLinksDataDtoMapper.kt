/*
 * Converts link data between the domain model and the network DTO, in both directions, copying
 * each field to the field of the same name. The two single-item methods do the copying. The two
 * list methods hand each element to those methods through mapOrEmpty, so a change to the fields
 * only needs making in the single-item pair.
 */
package io.amuse.android.data.network.model.aboutLinksData

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.utils.mapOrEmpty

class AboutLinksDataDtoMapper : DomainMapper<AboutLinksData, AboutLinksDataDto> {
    override fun fromDomainModel(model: AboutLinksData): AboutLinksDataDto {
        return AboutLinksDataDto(
            appleMusicForArtistsUrl = model.appleMusicForArtistsUrl,
            audiomackAboutUrl = model.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = model.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = model.youtubeForArtistsUrl
        )
    }

    override fun fromDomainList(modelList: List<AboutLinksData>): List<AboutLinksDataDto> {
        return modelList.mapOrEmpty { fromDomainModel(it) }
    }

    /**
     * The parameter is named entity, but it is the network DTO, not the cache entity.
     */
    override fun toDomainModel(entity: AboutLinksDataDto): AboutLinksData {
        return AboutLinksData(
            appleMusicForArtistsUrl = entity.appleMusicForArtistsUrl,
            audiomackAboutUrl = entity.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = entity.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = entity.youtubeForArtistsUrl
        )
    }

    override fun toDomainList(entityList: List<AboutLinksDataDto>): List<AboutLinksData> {
        return entityList.mapOrEmpty { toDomainModel(it) }
    }
}
