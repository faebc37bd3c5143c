package io.amuse.android.domain.model.release

import io.amuse.android.data.network.model.release.ReleaseContributorRoleDto
import io.amuse.android.domain.model.track.contributor.ContributorRole
import kotlinx.serialization.Serializable

/**
 * An artist credited on a release, and in which role.
 */
@Serializable
data class ReleaseContributorRole(
    val artistId: Long,
    val artistName: String,
    val role: ContributorRole,
) {
    fun toDto() = ReleaseContributorRoleDto(artistId, artistName, role)
}
