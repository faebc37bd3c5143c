/*
 * Domain model for a track contributor, serializable with kotlinx, that converts to the network
 * ContributorDto by passing its id, name and roles straight through.
 */
package io.amuse.android.domain.model.track.contributor

import io.amuse.android.data.network.model.track.contributor.ContributorDto
import kotlinx.serialization.Serializable

@Serializable
data class Contributor(
    val artistId: Long,
    val artistName: String,
    val roles: ArrayList<ContributorRole?>,
) {
    fun toDto(): ContributorDto {
        return ContributorDto(
            artistId = artistId,
            artistName = artistName,
            roles = roles
        )
    }
}
