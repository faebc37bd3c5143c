/*
 * Carries a contributor artist from the network and builds a Spotify profile from it only when
 * spotifyId is neither null nor empty.
 */
package io.amuse.android.data.network.model.contributor_artist

import io.amuse.android.data.network.model.spotify_artist.SpotifyArtistDto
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
    fun getSpotifyProfile(): SpotifyArtistDto? {
        return if (!spotifyId.isNullOrEmpty()) {
            SpotifyArtistDto(spotifyId, name, null, getImage())
        } else null
    }

    /**
     * Prefers photoUrl over spotifyImage, each taken only when exists() holds for it, and falls
     * back to null.
     */
    fun getImage(): String? {
        return when {
            photoUrl.exists() -> photoUrl
            spotifyImage.exists() -> spotifyImage
            else -> null
        }
    }

}
