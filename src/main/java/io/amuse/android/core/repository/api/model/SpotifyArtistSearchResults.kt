/*
 * Wraps a Spotify artist search, where the list itself may be null.
 */
package io.amuse.android.core.repository.api.model

data class SpotifyArtistSearchResults(
    val spotifyArtists: List<SpotifyArtistModel>?
)
