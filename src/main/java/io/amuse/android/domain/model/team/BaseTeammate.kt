package io.amuse.android.domain.model.team

import kotlinx.serialization.Serializable

/**
 * A member of an artist's team: either a TeamRole (a user with a role) or a pending TeamInvite.
 */
@Serializable
abstract class BaseTeammate {
    abstract val fullName: String
}
