/*
 * Holds a contributor artist from the network, derives a display image and an optional Spotify
 * profile, and maps it to the domain model.
 */
package io.amuse.android.data.network.model.contributorArtist

import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.amuse.android.domain.model.contributorArtist.ContributorArtist
import io.amuse.android.util.extensions.exists

data class ContributorArtistDto(
    val id: Long,
    val name: String,
    val appleId: String?,
    val spotifyId: String?,
    val hasOwner: Boolean = false,
    val photoUrl: String?,
    val spotifyImage: String?,
) {
    val image
        get() = when {
            // The uploaded photo wins over the Spotify image, and the result is null when exists()
            // fails for both.
            photoUrl.exists() -> photoUrl
            spotifyImage.exists() -> spotifyImage
            else -> null
        }

    val spotifyProfile: SpotifyArtistDto?
        get() = when {
            // A null or empty id gives no profile.
            spotifyId.isNullOrEmpty() -> null
            else -> SpotifyArtistDto(spotifyId, name, imageUrl = image)
        }

    /**
     * Copies only the raw fields, so the derived image is not passed on.
     */
    fun toDomain() = ContributorArtist(
        id = id,
        name = name,
        appleId = appleId,
        spotifyId = spotifyId,
        hasOwner = hasOwner,
        photoUrl = photoUrl,
        spotifyImage = spotifyImage,
    )
}
