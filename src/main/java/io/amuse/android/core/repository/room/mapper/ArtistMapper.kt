/*
 * Converts artists field by field between the storage entity and the API model, in both
 * directions, including the optional nested owner. The public single-item methods hand the owner
 * to private null-aware helpers. The list methods apply the single-item methods to each element.
 * The class holds no state, so one instance can serve any number of calls.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.ArtistOwnerModel
import io.amuse.android.core.repository.room.entity.ArtistEntity
import io.amuse.android.core.repository.room.entity.ArtistOwnerEntity

class ArtistMapper {

    /**
     * Copies each field straight across; only the owner needs its own conversion because it is a
     * separate nested type.
     */
    fun mapEntity(entity: ArtistEntity): ArtistModel {
        return ArtistModel(
            id = entity.id,
            name = entity.name,
            created = entity.created,
            spotifyPage = entity.spotifyPage,
            spotifyImage = entity.spotifyImage,
            twitterName = entity.twitterName,
            facebookPage = entity.facebookPage,
            instagramName = entity.instagramName,
            soundcloudPage = entity.soundcloudPage,
            youtubeChannel = entity.youtubeChannel,
            appleId = entity.appleId,
            spotifyId = entity.spotifyId,
            hasOwner = entity.hasOwner,
            photoUrl = entity.photoUrl,
            role = entity.role,
            releasesCount = entity.releasesCount,
            owner = mapOwnerEntity(entity.owner),
            hasSpotifyForArtists = entity.hasSpotifyForArtists
        )
    }

    /**
     * Unlike the entity direction, a null hasSpotifyForArtists on the model becomes false here, so
     * a model holding null that is stored and read back returns with false rather than null.
     */
    fun mapModel(model: ArtistModel): ArtistEntity {
        return ArtistEntity(
            id = model.id,
            name = model.name,
            created = model.created,
            spotifyPage = model.spotifyPage,
            spotifyImage = model.spotifyImage,
            twitterName = model.twitterName,
            facebookPage = model.facebookPage,
            instagramName = model.instagramName,
            soundcloudPage = model.soundcloudPage,
            youtubeChannel = model.youtubeChannel,
            appleId = model.appleId,
            spotifyId = model.spotifyId,
            hasOwner = model.hasOwner,
            photoUrl = model.photoUrl,
            role = model.role,
            releasesCount = model.releasesCount,
            owner = mapOwnerModel(model.owner),
            hasSpotifyForArtists = model.hasSpotifyForArtists ?: false
        )
    }

    /**
     * An absent owner stays absent; otherwise the four owner fields are passed positionally and
     * must match the constructor's parameter order.
     */
    private fun mapOwnerEntity(entity: ArtistOwnerEntity?): ArtistOwnerModel? {
        if (entity != null) {
            return ArtistOwnerModel(
                entity.id,
                entity.firstName,
                entity.lastName,
                entity.profilePhoto
            )
        }
        return null
    }

    private fun mapOwnerModel(model: ArtistOwnerModel?): ArtistOwnerEntity? {
        if (model != null) {
            return ArtistOwnerEntity(
                model.id,
                model.firstName,
                model.lastName,
                model.profilePhoto
            )
        }
        return null
    }

    /**
     * Both list helpers keep the input's order and size; an empty list gives an empty list.
     */
    fun mapEntities(entities: List<ArtistEntity>) = entities.map { mapEntity(it) }
    fun mapModels(models: List<ArtistModel>) = models.map { mapModel(it) }
}
