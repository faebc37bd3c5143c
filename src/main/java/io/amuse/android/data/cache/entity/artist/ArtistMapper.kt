/*
 * Converts artist data between three shapes: cache entities (ArtistEntity), network DTOs
 * (ArtistDto) and the domain Artist. Entities and domain objects never map to each other directly;
 * ArtistEntity.toViewData first calls convertDto and then ArtistDto.toViewData. Owner data has its
 * own parallel converters, and the list helpers apply the single-item converters to each element
 * through mapOrEmpty. The conversions are not lossless, because some paths replace null flags and
 * strings with defaults.
 */
package io.amuse.android.data.cache.entity.artist

import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.artist.ArtistOwnerDto
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.ArtistOwner
import io.amuse.android.domain.utils.mapOrEmpty
import io.amuse.android.util.extension.orDefault

/**
 * Copies field for field; a null owner stays null here, and a present owner goes through
 * ArtistOwnerEntity.convertDto.
 */
fun ArtistEntity.convertDto(): ArtistDto =
    ArtistDto(
        id = id,
        name = name,
        created = created,
        spotifyPage = spotifyPage,
        spotifyImage = spotifyImage,
        twitterName = twitterName,
        facebookPage = facebookPage,
        instagramName = instagramName,
        soundcloudPage = soundcloudPage,
        youtubeChannel = youtubeChannel,
        appleId = appleId,
        spotifyId = spotifyId,
        hasOwner = hasOwner,
        photoUrl = photoUrl,
        role = role,
        releasesCount = releasesCount,
        owner = owner?.convertDto(),
        hasSpotifyForArtists = hasSpotifyForArtists,
        hasAudiomack = hasAudiomack,
        audiomackProfileUrl = audiomackProfileUrl,
        spotifyProfileUrl = spotifyProfileUrl,
    )

/**
 * Unlike the entity path, the resulting owner is never null: an Artist whose owner is null yields
 * an ArtistOwnerDto with all four fields null.
 */
fun Artist.convertDto(): ArtistDto =
    ArtistDto(
        id = id,
        name = name,
        created = created,
        spotifyPage = spotifyPage,
        spotifyImage = spotifyImage,
        twitterName = twitterName,
        facebookPage = facebookPage,
        instagramName = instagramName,
        soundcloudPage = soundcloudPage,
        youtubeChannel = youtubeChannel,
        appleId = appleId,
        spotifyId = spotifyId,
        hasOwner = hasOwner,
        photoUrl = photoUrl,
        role = role,
        releasesCount = releasesCount,
        owner =
            ArtistOwnerDto(
                id = owner?.id,
                firstName = owner?.firstName,
                lastName = owner?.lastName,
                profilePhoto = owner?.profilePhoto,
            ),
        hasSpotifyForArtists = hasSpotifyForArtists,
        hasAudiomack = hasAudiomack,
        audiomackProfileUrl = audiomackProfileUrl,
        spotifyProfileUrl = spotifyProfileUrl,
    )

/**
 * The arguments are positional, so they depend on the constructor order id, firstName, lastName,
 * profilePhoto; the three String? fields would still compile if swapped.
 */
fun ArtistOwnerEntity.convertDto(): ArtistOwnerDto =
    ArtistOwnerDto(id, firstName, lastName, profilePhoto)

fun List<ArtistEntity>.toDtoList(): List<ArtistDto> = mapOrEmpty { it.convertDto() }

/**
 * Null hasSpotifyForArtists and hasAudiomack become false, so a DTO with hasAudiomack = null comes
 * back from toEntity().convertDto() with hasAudiomack = false; all other fields pass through
 * unchanged.
 */
fun ArtistDto.toEntity(): ArtistEntity =
    ArtistEntity(
        id = id,
        name = name,
        created = created,
        spotifyPage = spotifyPage,
        spotifyImage = spotifyImage,
        twitterName = twitterName,
        facebookPage = facebookPage,
        instagramName = instagramName,
        soundcloudPage = soundcloudPage,
        youtubeChannel = youtubeChannel,
        appleId = appleId,
        spotifyId = spotifyId,
        hasOwner = hasOwner,
        photoUrl = photoUrl,
        role = role,
        releasesCount = releasesCount,
        owner = owner?.toEntity(),
        hasSpotifyForArtists = hasSpotifyForArtists ?: false,
        hasAudiomack = hasAudiomack ?: false,
        audiomackProfileUrl = audiomackProfileUrl,
        spotifyProfileUrl = spotifyProfileUrl,
    )

fun ArtistOwnerDto.toEntity(): ArtistOwnerEntity =
    ArtistOwnerEntity(id, firstName, lastName, profilePhoto)

fun List<ArtistDto>.toEntityList(): List<ArtistEntity> = mapOrEmpty { it.toEntity() }

/**
 * Because this goes through the DTO, an entity with a null owner still gets a non-null ArtistOwner
 * whose fields are all null.
 */
fun ArtistEntity.toViewData(): Artist = convertDto().toViewData()

/**
 * Nullable text fields become empty strings (twitterName null gives ""), and hasOwner is resolved
 * with orDefault; id, name, created, role, releasesCount, both flags and both profile URLs are
 * copied as they are.
 */
fun ArtistDto.toViewData(): Artist =
    Artist(
        id = id,
        name = name,
        created = created,
        spotifyPage = spotifyPage.orEmpty(),
        spotifyImage = spotifyImage.orEmpty(),
        twitterName = twitterName.orEmpty(),
        facebookPage = facebookPage.orEmpty(),
        instagramName = instagramName.orEmpty(),
        soundcloudPage = soundcloudPage.orEmpty(),
        youtubeChannel = youtubeChannel.orEmpty(),
        appleId = appleId.orEmpty(),
        spotifyId = spotifyId.orEmpty(),
        hasOwner = hasOwner.orDefault(),
        photoUrl = photoUrl.orEmpty(),
        role = role,
        releasesCount = releasesCount,
        owner =
            ArtistOwner(
                id = owner?.id,
                firstName = owner?.firstName,
                lastName = owner?.lastName,
                profilePhoto = owner?.profilePhoto,
            ),
        hasSpotifyForArtists = hasSpotifyForArtists,
        hasAudiomack = hasAudiomack,
        audiomackProfileUrl = audiomackProfileUrl,
        spotifyProfileUrl = spotifyProfileUrl,
    )

/**
 * The arguments are positional, with the same parameter-order dependency as the owner DTO
 * converters.
 */
fun ArtistOwnerEntity.toViewData(): ArtistOwner =
    ArtistOwner(id, firstName, lastName, profilePhoto)

/**
 * Each element goes through ArtistEntity.toViewData and so takes the same detour through
 * ArtistDto.
 */
fun List<ArtistEntity>.toViewDataList(): List<Artist> = mapOrEmpty { it.toViewData() }
