/*
 * Converts cached Spotify artists to and from the network SpotifyArtistDto, which takes the model
 * side of DomainMapper here. The list methods run each element through the single-item
 * conversions.
 */
package io.amuse.android.data.cache.entity.spotifyArtist

import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class SpotifyArtistEntityMapper : DomainMapper<SpotifyArtistDto, SpotifyArtistEntity> {
    override fun toDomainList(entityList: List<SpotifyArtistEntity>) =
        entityList.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(modelList: List<SpotifyArtistDto>) =
        modelList.mapOrEmpty { fromDomainModel(it) }

    /**
     * Positional arguments must follow SpotifyArtistEntity's order: id, name, url, imageUrl,
     * followers.
     */
    override fun fromDomainModel(model: SpotifyArtistDto): SpotifyArtistEntity =
        SpotifyArtistEntity(
            model.id,
            model.name,
            model.url,
            model.imageUrl,
            model.followers
        )

    /**
     * Reverses fromDomainModel by copying the same five fields back in SpotifyArtistDto's
     * constructor order.
     */
    override fun toDomainModel(entity: SpotifyArtistEntity): SpotifyArtistDto =
        SpotifyArtistDto(
            entity.id,
            entity.name,
            entity.url,
            entity.imageUrl,
            entity.followers
        )
}
