/*
 * Converts artist records between the network DTO and the domain model in both directions, one at
 * a time or as whole lists. The list methods only map each element through the single-item
 * methods, so any change to field handling belongs in those two.
 */
package io.amuse.android.data.network.model.spotify_artist

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.spotify_artist.SpotifyArtist

class SpotifyArtistDtoMapper : DomainMapper<SpotifyArtist, SpotifyArtistDto> {

    /**
     * Null optional fields become empty strings, so a DTO without an image yields imageUrl "".
     */
    override fun toDomainModel(dataSourceModel: SpotifyArtistDto): SpotifyArtist {
        return SpotifyArtist(
            dataSourceModel.id,
            dataSourceModel.name,
            dataSourceModel.url ?: "",
            dataSourceModel.imageUrl ?: "",
            dataSourceModel.followers ?: "",
        )
    }

    /**
     * Values pass back as they are, so an empty string stays empty rather than turning back into
     * null.
     */
    override fun fromDomainModel(domainModel: SpotifyArtist): SpotifyArtistDto {
        return SpotifyArtistDto(
            domainModel.id,
            domainModel.name,
            domainModel.url,
            domainModel.imageUrl,
            domainModel.followers,
        )
    }

    override fun toDomainList(dataSourceModels: List<SpotifyArtistDto>): List<SpotifyArtist> {
        return dataSourceModels.map { toDomainModel(it) }
    }

    override fun fromDomainList(domainModels: List<SpotifyArtist>): List<SpotifyArtistDto> {
        return domainModels.map { fromDomainModel(it) }
    }
}
