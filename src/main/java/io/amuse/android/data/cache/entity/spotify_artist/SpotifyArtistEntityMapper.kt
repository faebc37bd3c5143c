/*
 * Converts artist records both ways between the cache entity and the network DTO by copying all
 * five fields unchanged, and the list methods apply the single-item conversions to each element.
 */
package io.amuse.android.data.cache.entity.spotify_artist

import io.amuse.android.data.network.model.spotify_artist.SpotifyArtistDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class SpotifyArtistEntityMapper : DomainMapper<SpotifyArtistDto, SpotifyArtistEntity> {

    /**
     * Despite its name, this turns a cached entity into the DTO, and null url, imageUrl or
     * followers stay null.
     */
    override fun toDomainModel(dataSourceModel: SpotifyArtistEntity): SpotifyArtistDto {
        return SpotifyArtistDto(
            id = dataSourceModel.id,
            name = dataSourceModel.name,
            url = dataSourceModel.url,
            imageUrl = dataSourceModel.imageUrl,
            followers = dataSourceModel.followers
        )
    }

    override fun fromDomainModel(domainModel: SpotifyArtistDto): SpotifyArtistEntity {
        return SpotifyArtistEntity(
            id = domainModel.id,
            name = domainModel.name,
            url = domainModel.url,
            imageUrl = domainModel.imageUrl,
            followers = domainModel.followers
        )
    }

    override fun toDomainList(dataSourceModels: List<SpotifyArtistEntity>): List<SpotifyArtistDto> {
        return dataSourceModels.mapOrEmpty { toDomainModel(it) }
    }

    /**
     * Runs fromDomainModel on each DTO through mapOrEmpty.
     */
    override fun fromDomainList(domainModels: List<SpotifyArtistDto>): List<SpotifyArtistEntity> {
        return domainModels.mapOrEmpty { fromDomainModel(it) }
    }
}
