/*
 * Copies the four link URLs field by field between the network AboutLinksDataDto and the cached
 * AboutLinksDataEntity, in both directions. The DTO fills the DomainMapper's model role, so the
 * from-methods take DTOs and build entities, and the to-methods rebuild DTOs from entities. The
 * list methods hand each element to the matching single-item converter through mapOrEmpty.
 */
package io.amuse.android.data.cache.entity.aboutLinksData

import io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class AboutLinksDataEntityMapper : DomainMapper<AboutLinksDataDto, AboutLinksDataEntity> {

    override fun fromDomainList(modelList: List<AboutLinksDataDto>): List<AboutLinksDataEntity> =
        modelList.mapOrEmpty { fromDomainModel(it) }

    override fun fromDomainModel(model: AboutLinksDataDto): AboutLinksDataEntity {
        return AboutLinksDataEntity(
            appleMusicForArtistsUrl = model.appleMusicForArtistsUrl,
            audiomackAboutUrl = model.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = model.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = model.youtubeForArtistsUrl,
        )
    }

    override fun toDomainList(entityList: List<AboutLinksDataEntity>): List<AboutLinksDataDto> =
        entityList.mapOrEmpty { toDomainModel(it) }

    /**
     * Named arguments tie each URL to its field by name, so reordering the DTO's parameters cannot
     * swap values.
     */
    override fun toDomainModel(entity: AboutLinksDataEntity): AboutLinksDataDto {
        return AboutLinksDataDto(
            appleMusicForArtistsUrl = entity.appleMusicForArtistsUrl,
            audiomackAboutUrl = entity.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = entity.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = entity.youtubeForArtistsUrl,
        )
    }
}
