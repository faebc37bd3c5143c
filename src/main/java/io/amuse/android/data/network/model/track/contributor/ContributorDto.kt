/*
 * A serializable network form of a track contributor that can turn itself into a domain
 * Contributor.
 */
package io.amuse.android.data.network.model.track.contributor

import io.amuse.android.domain.model.track.contributor.Contributor
import io.amuse.android.domain.model.track.contributor.ContributorRole
import kotlinx.serialization.Serializable

@Serializable
data class ContributorDto(
    val artistId: Long,
    val artistName: String,
    val roles: ArrayList<ContributorRole?>,
) {
    /**
     * Roles pass through as they are, including any null entries.
     */
    fun toDomain() =
        Contributor(
            artistId = artistId,
            artistName = artistName,
            roles = roles
        )
}
