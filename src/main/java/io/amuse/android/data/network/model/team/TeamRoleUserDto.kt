/*
 * Nested user details for a team role, with every field nullable.
 */
package io.amuse.android.data.network.model.team

data class TeamRoleUserDto(
    var id: Long?,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var profilePhoto: String?
)
