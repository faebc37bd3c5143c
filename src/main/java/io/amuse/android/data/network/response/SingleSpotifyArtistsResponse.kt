/*
 * Wraps one Spotify artist from a response, which may be null when none is returned.
 */
package io.amuse.android.data.network.response

import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto

data class SingleSpotifyArtistsResponse(
    val spotifyArtist: SpotifyArtistDto?
)
