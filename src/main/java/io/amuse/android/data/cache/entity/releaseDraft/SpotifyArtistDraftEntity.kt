/*
 * Stores a Spotify artist for a release draft; only followers can change.
 */
package io.amuse.android.data.cache.entity.releaseDraft

data class SpotifyArtistDraftEntity(
    val id: String,
    val name: String,
    val url: String,
    val imageUrl: String,
    var followers: String,
)
