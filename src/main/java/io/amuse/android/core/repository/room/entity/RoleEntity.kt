/*
 * Pairs a team role with the user who holds it, under an id.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.TeamRole

data class RoleEntity(
    val id: Long,
    val type: TeamRole?,
    val user: TeamUserEntity?
)
