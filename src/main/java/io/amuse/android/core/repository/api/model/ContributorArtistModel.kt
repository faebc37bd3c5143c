/*
 * Describes a contributor artist with optional Apple and Spotify ids and two image sources, and
 * derives a Spotify profile from them.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.misc.exists

data class ContributorArtistModel(
    val id: Long,
    val name: String,
    val appleId: String?,
    val spotifyId: String?,
    val hasOwner: Boolean = false,
    val photoUrl: String?,
    val spotifyImage: String?
) {
    /**
     * Returns null when spotifyId is null or empty; otherwise it passes the id, the name and
     * getImage's choice.
     */
    fun getSpotifyProfile(): SpotifyArtistModel? {
        return if (!spotifyId.isNullOrEmpty()) SpotifyArtistModel(
            spotifyId,
            name,
            null,
            getImage(),
            null
        ) else null
    }

    /**
     * Prefers photoUrl over spotifyImage, testing each with exists().
     */
    fun getImage(): String? {
        return when {
            photoUrl.exists() -> photoUrl
            spotifyImage.exists() -> spotifyImage
            else -> null
        }
    }
}
