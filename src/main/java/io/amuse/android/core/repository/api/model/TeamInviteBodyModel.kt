/*
 * Mutable request body for a team invite, where every field defaults to null so callers set only
 * what they have.
 */
package io.amuse.android.core.repository.api.model

data class TeamInviteBodyModel(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var artist: Long  ?= null,
    var teamRole: TeamRole ?= null
)
