/*
 * Carries one artist record from the network, with optional link, image and follower fields.
 */
package io.amuse.android.data.network.model.spotify_artist

data class SpotifyArtistDto(
    val id: String,
    val name: String,
    val url: String? = null,
    val imageUrl: String? = null,
    var followers: String? = null
) {
    /**
     * Equal id strings give equal keys, whatever the other fields hold.
     */
    val hashedId: Long
        get() {
            return try {
                id.hashCode().toLong()
            } catch (e: Exception) {
                this.hashCode().toLong()
            }
        }
}
