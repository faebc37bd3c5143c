/*
 * Cached Spotify artist, where id and name are required and link, image and follower values are
 * optional.
 */
package io.amuse.android.data.cache.entity.spotifyArtist

data class SpotifyArtistEntity(
    val id: String,
    val name: String,
    val url: String?,
    val imageUrl: String?,
    val followers: String?
)
