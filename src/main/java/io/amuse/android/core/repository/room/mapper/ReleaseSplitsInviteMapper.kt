/*
 * Copies split invites between the API model and the Room entity, with the same five fields each
 * way and nothing derived. The list helpers map each item in order and cast the result to
 * ArrayList. ReleaseSplitsMapper uses these helpers for the invites nested in each split.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.ReleaseSplitInviteModel
import io.amuse.android.core.repository.room.entity.ReleaseSplitInviteEntity

class ReleaseSplitsInviteMapper {
    fun mapEntity(entity: ReleaseSplitInviteEntity): ReleaseSplitInviteModel {
        return ReleaseSplitInviteModel(
            inviteId = entity.inviteId,
            inviteInviter = entity.inviteInviter,
            inviteInviteeName = entity.inviteInviteeName,
            inviteInvitee = entity.inviteInvitee,
            inviteStatus = entity.inviteStatus
        )
    }

    fun mapModel(model: ReleaseSplitInviteModel): ReleaseSplitInviteEntity {
        return ReleaseSplitInviteEntity(
            inviteId = model.inviteId,
            inviteInviter = model.inviteInviter,
            inviteInviteeName = model.inviteInviteeName,
            inviteInvitee = model.inviteInvitee,
            inviteStatus = model.inviteStatus
        )
    }

    /**
     * Called by ReleaseSplitsMapper.mapEntity for each split's invites; input order is kept.
     */
    fun mapEntities(storeEntityList: List<ReleaseSplitInviteEntity>) = storeEntityList.map { mapEntity(it) } as ArrayList<ReleaseSplitInviteModel>
    fun mapModels(storeModelList: List<ReleaseSplitInviteModel>) = storeModelList.map { mapModel(it) } as ArrayList<ReleaseSplitInviteEntity>
}
