/*
 * Carries a single non-null url for Spotify for Artists.
 */
package io.amuse.android.core.repository.api.model

data class SpotifyForArtistsResponseModel(
    val url: String
)
