package io.amuse.android.core.repository.api.model

/**
 * Model for contributor roles for a release
 *
 * @property artistId to find artist for role
 * @property artistName name of artist
 * @property role role of contributor
 */

data class ReleaseContributorRoleModel(
    val artistId: Long,
    val artistName: String,
    val role: ContributorRole
)
