/*
 * Wraps a response's list of Spotify artists; the list itself may be null.
 */
package io.amuse.android.data.network.response

import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto

data class SpotifyArtistsResponse (
    val spotifyArtists: List<SpotifyArtistDto>?
)
