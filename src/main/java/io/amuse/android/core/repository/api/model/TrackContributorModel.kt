/*
 * Contributor entry that pairs an artist's id and name with typed roles.
 */
package io.amuse.android.core.repository.api.model

data class TrackContributorModel (
    val artistId: Long,
    val artistName: String,
    val roles: ArrayList<ContributorRole>
)
