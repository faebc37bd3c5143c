/*
 * Translates artist records between the cache entity and the network DTO in both directions.
 * Fields are copied by constructor position inside run blocks, so the source object's properties
 * are in scope. A nested owner is converted with its own helpers only when present. The list
 * variants map each element through the single-item methods via mapOrEmpty.
 */
package io.amuse.android.data.cache.entity.artist

import com.google.gson.Gson
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.artist.ArtistOwnerDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.utils.mapOrEmpty

class ArtistEntityMapper : DomainMapper<ArtistDto, ArtistEntity> {

    override fun toDomainModel(dataSourceModel: ArtistEntity): ArtistDto {
        return dataSourceModel.run {
            // Arguments are positional, so their order must match ArtistDto's constructor, and
            // swapping two same-typed strings would go unnoticed. The eleventh slot is always null
            // because the entity keeps no value for it, so that field does not survive a round
            // trip.
            ArtistDto(
                id,
                name,
                created,
                spotifyPage,
                spotifyImage,
                twitterName,
                facebookPage,
                instagramName,
                soundcloudPage,
                youtubeChannel,
                null,
                appleId,
                spotifyId,
                hasOwner,
                photoUrl,
                role,
                releasesCount,
                owner?.convertDto(),
                hasSpotifyForArtists,
                hasAudiomack,
                audiomackProfileUrl,
                spotifyProfileUrl
            )
        }
    }

    override fun fromDomainModel(domainModel: ArtistDto): ArtistEntity {
        return domainModel.run {
            // The two Boolean flags fall back to false when the DTO carries null, so an unknown
            // value is cached as false and reads back as false.
            ArtistEntity(
                id,
                name,
                created,
                spotifyPage,
                spotifyImage,
                twitterName,
                facebookPage,
                instagramName,
                soundcloudPage,
                youtubeChannel,
                appleId,
                spotifyId,
                hasOwner,
                photoUrl,
                role,
                releasesCount,
                owner?.toEntity(),
                hasSpotifyForArtists ?: false,
                hasAudiomack ?: false,
                audiomackProfileUrl,
                spotifyProfileUrl
            )
        }
    }

    override fun toDomainList(entities: List<ArtistEntity>): List<ArtistDto> {
        return entities.mapOrEmpty { toDomainModel(it) }
    }

    override fun fromDomainList(models: List<ArtistDto>): List<ArtistEntity> {
        return models.mapOrEmpty { fromDomainModel(it) }
    }

}
