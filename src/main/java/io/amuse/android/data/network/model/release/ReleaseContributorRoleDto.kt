package io.amuse.android.data.network.model.release

import io.amuse.android.domain.model.release.ReleaseContributorRole
import io.amuse.android.domain.model.track.contributor.ContributorRole
import kotlinx.serialization.Serializable

/**
 * An artist credited on a release, and in which role.
 */
@Serializable
data class ReleaseContributorRoleDto(
    val artistId: Long,
    val artistName: String,
    val role: ContributorRole,
) {
    fun toDomain(): ReleaseContributorRole =
        ReleaseContributorRole(
            artistId = artistId,
            artistName = artistName,
            role = role,
        )
}
