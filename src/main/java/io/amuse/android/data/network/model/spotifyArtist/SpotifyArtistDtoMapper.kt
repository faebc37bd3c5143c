/*
 * Converts Spotify artists between the domain model and the network DTO. The list methods map each
 * element through the single-item methods, keeping the order and size, so an empty list gives an
 * empty list.
 */
package io.amuse.android.data.network.model.spotifyArtist

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist

/**
 * Mapper for converting between Spotify Artist DTOs and Domain models
 */
class SpotifyArtistDtoMapper : DomainMapper<SpotifyArtist, SpotifyArtistDto> {

    /**
     * Domain values go into the DTO as they are, because the DTO accepts them without needing
     * defaults.
     */
    override fun fromDomainModel(model: SpotifyArtist): SpotifyArtistDto {
        return SpotifyArtistDto(
            id = model.id,
            name = model.name,
            url = model.url,
            imageUrl = model.imageUrl,
            followers = model.followers
        )
    }

    /**
     * A null url, imageUrl or followers becomes an empty string, so converting a DTO to the domain
     * model and back gives empty strings, not the original nulls.
     */
    override fun toDomainModel(entity: SpotifyArtistDto): SpotifyArtist {
        return SpotifyArtist(
            id = entity.id,
            name = entity.name,
            url = entity.url ?: "",
            imageUrl = entity.imageUrl ?: "",
            followers = entity.followers ?: ""
        )
    }

    override fun fromDomainList(modelList: List<SpotifyArtist>): List<SpotifyArtistDto> {
        return modelList.map { fromDomainModel(it) }
    }

    override fun toDomainList(entityList: List<SpotifyArtistDto>): List<SpotifyArtist> {
        return entityList.map { toDomainModel(it) }
    }
}
