/*
 * Groups a team's roles and invites, with each list defaulting to empty rather than null.
 */
package io.amuse.android.core.repository.api.model

data class TeamResults(
    var roles: List<RoleModel> = emptyList(),
    var invites: List<InvitationModel> = emptyList(),
)
