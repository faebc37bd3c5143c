/*
 * Maps RelatedUserEntity rows to and from RelatedUserDto. The DTO has no artist field, so the
 * caller supplies artistId when writing.
 */
package io.amuse.android.data.cache.entity.related_user

import io.amuse.android.data.network.model.related_user.RelatedUserDto
import io.amuse.android.domain.utils.mapOrEmpty

class RelatedUserEntityMapper {

    /**
     * artistId is dropped, so the DTO does not tell which artist the row was stored under.
     */
    fun toDomainModel(entity: RelatedUserEntity): RelatedUserDto {
        return RelatedUserDto(
            id = entity.id,
            name = entity.name,
            profilePhoto = entity.profilePhoto
        )
    }

    fun fromDomainModel(model: RelatedUserDto, artistId: Long): RelatedUserEntity {
        return RelatedUserEntity(
            id = model.id,
            name = model.name,
            profilePhoto = model.profilePhoto,
            artistId = artistId
        )
    }

    fun toDomainList(
        storeEntityList: List<RelatedUserEntity>
    ): List<RelatedUserDto> = storeEntityList.mapOrEmpty { toDomainModel(it) }

    /**
     * Every entity in the result gets the same artistId.
     */
    fun fromDomainList(
        storeModelList: List<RelatedUserDto>,
        artistId: Long
    ): List<RelatedUserEntity> = storeModelList.mapOrEmpty { fromDomainModel(it, artistId) }
}
