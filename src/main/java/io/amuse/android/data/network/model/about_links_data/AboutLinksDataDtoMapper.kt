/*
 * Converts between the network AboutLinksDataDto and the domain AboutLinksData by copying the four
 * URL fields one-to-one in each direction. The list methods hand each element to the single-item
 * converters.
 */
package io.amuse.android.data.network.model.about_links_data

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.utils.mapOrEmpty

class AboutLinksDataDtoMapper : DomainMapper<AboutLinksData, AboutLinksDataDto> {
    /**
     * A plain field copy with no defaulting, because the DTO fields are already non-null strings.
     */
    override fun toDomainModel(dataSourceModel: AboutLinksDataDto): AboutLinksData {
        return AboutLinksData(
            appleMusicForArtistsUrl = dataSourceModel.appleMusicForArtistsUrl,
            audiomackAboutUrl = dataSourceModel.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = dataSourceModel.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = dataSourceModel.youtubeForArtistsUrl,
        )
    }

    override fun fromDomainModel(domainModel: AboutLinksData): AboutLinksDataDto {
        return AboutLinksDataDto(
            appleMusicForArtistsUrl = domainModel.appleMusicForArtistsUrl,
            audiomackAboutUrl = domainModel.audiomackAboutUrl,
            spotifyForArtistsAboutUrl = domainModel.spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = domainModel.youtubeForArtistsUrl,
        )
    }

    override fun toDomainList(entities: List<AboutLinksDataDto>): List<AboutLinksData> =
        entities.mapOrEmpty(::toDomainModel)

    /**
     * Sends each element through fromDomainModel using the mapOrEmpty helper.
     */
    override fun fromDomainList(models: List<AboutLinksData>): List<AboutLinksDataDto> =
        models.mapOrEmpty(::fromDomainModel)
}
