/*
 * Converts artist records between the network ArtistDto and the domain Artist. Going from DTO to
 * domain, nullable text fields become empty strings and hasOwner goes through orDefault. Going
 * back, values are copied as they stand, so a round trip can turn a null field into an empty
 * string. Both directions always build an owner object, even when the source has no owner. The
 * list methods map each element through the single-item converters.
 */
package io.amuse.android.data.network.model.artist

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.ArtistOwner
import io.amuse.android.util.extensions.orDefault

class ArtistDtoMapper : DomainMapper<Artist, ArtistDto> {

    /**
     * The page, image, social-handle and ID fields go through orEmpty, so a null from the network
     * becomes an empty string. The id, name, created, role, releasesCount and the Spotify and
     * Audiomack fields pass through unchanged.
     */
    override fun toDomainModel(dataSourceModel: ArtistDto): Artist {
        // An ArtistOwner is created even when dataSourceModel.owner is null, and then its four
        // fields are all null because of the safe calls.
        return Artist(
            id = dataSourceModel.id,
            name = dataSourceModel.name,
            created = dataSourceModel.created,
            spotifyPage = dataSourceModel.spotifyPage.orEmpty(),
            spotifyImage = dataSourceModel.spotifyImage.orEmpty(),
            twitterName = dataSourceModel.twitterName.orEmpty(),
            facebookPage = dataSourceModel.facebookPage.orEmpty(),
            instagramName = dataSourceModel.instagramName.orEmpty(),
            soundcloudPage = dataSourceModel.soundcloudPage.orEmpty(),
            youtubeChannel = dataSourceModel.youtubeChannel.orEmpty(),
            appleId = dataSourceModel.appleId.orEmpty(),
            spotifyId = dataSourceModel.spotifyId.orEmpty(),
            hasOwner = dataSourceModel.hasOwner.orDefault(),
            photoUrl = dataSourceModel.photoUrl.orEmpty(),
            role = dataSourceModel.role,
            releasesCount = dataSourceModel.releasesCount,
            owner = ArtistOwner(
                id = dataSourceModel.owner?.id,
                firstName = dataSourceModel.owner?.firstName,
                lastName = dataSourceModel.owner?.lastName,
                profilePhoto = dataSourceModel.owner?.profilePhoto,
            ),
            hasSpotifyForArtists = dataSourceModel.hasSpotifyForArtists,
            hasAudiomack = dataSourceModel.hasAudiomack,
            audiomackProfileUrl = dataSourceModel.audiomackProfileUrl,
            spotifyProfileUrl = dataSourceModel.spotifyProfileUrl,
        )
    }

    override fun fromDomainModel(domainModel: Artist): ArtistDto {
        return ArtistDto(
            id = domainModel.id,
            name = domainModel.name,
            created = domainModel.created,
            spotifyPage = domainModel.spotifyPage,
            spotifyImage = domainModel.spotifyImage,
            twitterName = domainModel.twitterName,
            facebookPage = domainModel.facebookPage,
            instagramName = domainModel.instagramName,
            soundcloudPage = domainModel.soundcloudPage,
            youtubeChannel = domainModel.youtubeChannel,
            appleId = domainModel.appleId,
            spotifyId = domainModel.spotifyId,
            hasOwner = domainModel.hasOwner,
            photoUrl = domainModel.photoUrl,
            role = domainModel.role,
            releasesCount = domainModel.releasesCount,
            owner = ArtistOwnerDto(
                id = domainModel.owner?.id,
                firstName = domainModel.owner?.firstName,
                lastName = domainModel.owner?.lastName,
                profilePhoto = domainModel.owner?.profilePhoto,
            ),
            hasSpotifyForArtists = domainModel.hasSpotifyForArtists,
            hasAudiomack = domainModel.hasAudiomack,
            audiomackProfileUrl = domainModel.audiomackProfileUrl,
            spotifyProfileUrl = domainModel.spotifyProfileUrl,
        )
    }

    /**
     * A plain map, so the result keeps the input's size and element order.
     */
    override fun toDomainList(dataSourceModels: List<ArtistDto>): List<Artist> =
        dataSourceModels.map(::toDomainModel)

    override fun fromDomainList(domainModels: List<Artist>): List<ArtistDto> =
        domainModels.map(::fromDomainModel)
}
