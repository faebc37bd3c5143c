/*
 * Holds one cached artist record; only id and name are required.
 */
package io.amuse.android.data.cache.entity.spotify_artist

data class SpotifyArtistEntity(
    val id: String,
    val name: String,
    val url: String?,
    val imageUrl: String?,
    val followers: String?,
)
