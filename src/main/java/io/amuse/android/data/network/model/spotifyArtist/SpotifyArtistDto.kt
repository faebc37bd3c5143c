package io.amuse.android.data.network.model.spotifyArtist

/**
 * Spotify Artist Data Transfer Object
 */
data class SpotifyArtistDto(
    val id: String,
    val name: String,
    val url: String? = null,
    val imageUrl: String? = null,
    var followers: String? = null,
) {
    /** Numeric ID derived from the string ID, falling back to the object's hash */
    val hashedId: Long get() = try { id.hashCode().toLong() } catch (_: Exception) { hashCode().toLong() }
}
