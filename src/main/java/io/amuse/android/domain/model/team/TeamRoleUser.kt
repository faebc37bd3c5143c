package io.amuse.android.domain.model.team

import kotlinx.serialization.Serializable

/**
 * The user behind a team role; every field may be missing.
 */
@Serializable
data class TeamRoleUser(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val profilePhoto: String?,
)
