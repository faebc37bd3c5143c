/*
 * Maps release splits between the API model and the Room entity. Each split carries its invites as
 * a nested list, which is converted through ReleaseSplitsInviteMapper in the same call, so a split
 * round trips together with its invites. The scalar fields, namely ids, name parts, photo, rate,
 * status and start and end dates, are copied unchanged, and the list helpers map each split in
 * order.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.ReleaseSplitModel
import io.amuse.android.core.repository.room.entity.ReleaseSplitEntity

class ReleaseSplitsMapper(
    private val releaseSplitsInviteMapper: ReleaseSplitsInviteMapper
) {
    fun mapEntity(entity: ReleaseSplitEntity): ReleaseSplitModel {
        return ReleaseSplitModel(
            splitId = entity.splitId,
            releaseId = entity.releaseId,
            songId = entity.songId,
            userId = entity.userId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            profilePhoto = entity.profilePhoto,
            rate = entity.rate,
            status = entity.status,
            startDate = entity.startDate,
            endDate = entity.endDate,
            invites = releaseSplitsInviteMapper.mapEntities(entity.invites)
        )
    }

    fun mapModel(model: ReleaseSplitModel): ReleaseSplitEntity {
        return ReleaseSplitEntity(
            splitId = model.splitId,
            songId = model.songId,
            releaseId = model.releaseId,
            userId = model.userId,
            firstName = model.firstName,
            lastName = model.lastName,
            profilePhoto = model.profilePhoto,
            rate = model.rate,
            status = model.status,
            startDate = model.startDate,
            endDate = model.endDate,
            invites = releaseSplitsInviteMapper.mapModels(model.invites)
        )
    }

    fun mapEntities(storeEntityList: List<ReleaseSplitEntity>) = storeEntityList.map { mapEntity(it) }
    fun mapModels(storeModelList: List<ReleaseSplitModel>) = storeModelList.map { mapModel(it) }
}
