/*
 * Holds one Spotify artist, and only followers can be reassigned.
 */
package io.amuse.android.core.repository.api.model

data class SpotifyArtistModel(
    val id: String,
    val name: String,
    val url: String?,
    val imageUrl: String?,
    var followers: String?
) {
    /**
     * Widens the id string's Int hash to Long, so distinct ids may get the same value.
     */
    fun getHashedId(): Long {
        return try {
            id.hashCode()
        } catch (e: Exception) {
            hashCode()
        }.toLong()
    }
}
