/*
 * Converts team invitations between entity and model, with list variants; each conversion copies
 * nine fields positionally.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.InvitationModel
import io.amuse.android.core.repository.room.entity.InvitationEntity

class InvitationMapper {

    /**
     * Arguments are positional, so they must follow the constructor's parameter order; two swapped
     * fields of the same type would still compile.
     */
    fun mapEntity(entity: InvitationEntity): InvitationModel {
        return InvitationModel(
            entity.id,
            entity.email,
            entity.phoneNumber,
            entity.firstName,
            entity.lastName,
            entity.teamRole,
            entity.status,
            entity.inviter,
            entity.lastSent
        )
    }

    fun mapModel(model: InvitationModel): InvitationEntity {
        return InvitationEntity(
            model.id,
            model.email,
            model.phoneNumber,
            model.firstName,
            model.lastName,
            model.teamRole,
            model.status,
            model.inviter,
            model.lastSent
        )
    }

    /**
     * The list is pre-sized to the input size. mapEntity never returns null, so the let always
     * runs and every element is added in order.
     */
    fun mapEntites(entities: List<InvitationEntity>): List<InvitationModel> {
        val modelList = ArrayList<InvitationModel>(entities.size)
        entities.forEach {
            mapEntity(it)?.let { model ->
                modelList.add(model)
            }
        }
        return modelList
    }

    /**
     * Same approach in the model-to-entity direction.
     */
    fun mapModels(models: List<InvitationModel>): List<InvitationEntity> {
        val entityList = ArrayList<InvitationEntity>(models.size)
        models.forEach {
            mapModel(it)?.let { entity ->
                entityList.add(entity)
            }
        }
        return entityList
    }
}
