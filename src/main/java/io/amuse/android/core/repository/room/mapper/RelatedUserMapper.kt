/*
 * Maps related users between the API model and the Room entity. The entity also stores the artist
 * the user is linked to, so writing needs an artistId from the caller, while reading drops it. The
 * list helpers keep input order.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.RelatedUserModel
import io.amuse.android.core.repository.room.entity.RelatedUserEntity

class RelatedUserMapper {
    fun mapEntity(entity: RelatedUserEntity): RelatedUserModel {
        return RelatedUserModel(
            id = entity.id,
            name = entity.name,
            profilePhoto = entity.profilePhoto
        )
    }

    /**
     * Every entity built here gets the caller's artistId, because the model has no such field to
     * copy.
     */
    fun mapModel(model: RelatedUserModel, artistId: Long): RelatedUserEntity {
        return RelatedUserEntity(
            id = model.id,
            name = model.name,
            profilePhoto = model.profilePhoto,
            artistId = artistId
        )
    }

    fun mapEntities(entities: List<RelatedUserEntity>): List<RelatedUserModel> {
        val result = mutableListOf<RelatedUserModel>()
        entities.forEach { entity ->
            result.add(mapEntity(entity))
        }
        return result
    }

    /**
     * The same artistId is stamped on every row, and empty input gives an empty ArrayList.
     */
    fun mapModels(models: List<RelatedUserModel>, artistId: Long): ArrayList<RelatedUserEntity> {
        val result = arrayListOf<RelatedUserEntity>()
        models.forEach { model ->
            result.add(mapModel(model, artistId))
        }
        return result
    }
}
