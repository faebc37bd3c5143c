/*
 * Maps team roles between Room entities and API models. A role holds an optional team user, which
 * is converted by the nullable overloads of mapEntity and mapModel. A role without a user
 * therefore maps to a role without a user in either direction.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.core.repository.api.model.TeamUserModel
import io.amuse.android.core.repository.room.entity.RoleEntity
import io.amuse.android.core.repository.room.entity.TeamUserEntity

class RoleMapper {
    fun mapEntity(entity: RoleEntity): RoleModel {
        return RoleModel(
            id = entity.id,
            type = entity.type,
            user = mapEntity(entity.user)
        )
    }

    fun mapModel(model: RoleModel): RoleEntity {
        return RoleEntity(
            id = model.id,
            type = model.type,
            user = mapModel(model.user)
        )

    }

    fun mapEntity(entity: TeamUserEntity?): TeamUserModel? {
        // The return inside let exits the whole function; a null entity skips the block and the
        // function returns null.
        return entity?.let {
            return TeamUserModel(
                it.id,
                it.firstName,
                it.lastName,
                it.email,
                it.profilePhoto
            )
        }
    }

    fun mapModel(model: TeamUserModel?): TeamUserEntity? {
        return model?.let {
            return TeamUserEntity(
                it.id,
                it.firstName,
                it.lastName,
                it.email,
                it.profilePhoto
            )
        }
    }

    fun mapEntites(entities: List<RoleEntity>) = entities.map { mapEntity(it) }
    fun mapModels(models: List<RoleModel>) = models.map { mapModel(it) }
}
