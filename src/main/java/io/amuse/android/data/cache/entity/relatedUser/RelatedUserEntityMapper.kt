/*
 * Turns related-user DTOs into cache entities stamped with a caller-supplied artist id, and
 * entities back into DTOs, one at a time or as lists.
 */
package io.amuse.android.data.cache.entity.relatedUser

import io.amuse.android.data.network.model.related_user.RelatedUserDto
import io.amuse.android.domain.utils.mapOrEmpty

class RelatedUserEntityMapper {
    fun fromDomainList(storeModelList: List<RelatedUserDto>, artistId: Long) =
        storeModelList.mapOrEmpty { fromDomainModel(it, artistId) }

    fun fromDomainModel(model: RelatedUserDto, artistId: Long) =
        RelatedUserEntity(model.id, model.name, model.profilePhoto, artistId)

    fun toDomainList(storeEntityList: List<RelatedUserEntity>) =
        storeEntityList.mapOrEmpty { toDomainModel(it) }

    /**
     * The artist id is dropped here, so turning the DTO back into an entity needs the artist id
     * passed again.
     */
    fun toDomainModel(entity: RelatedUserEntity) =
        RelatedUserDto(entity.id, entity.name, entity.profilePhoto)
}
