/*
 * Holds the reply from disconnecting a Spotify for Artists link, with an optional detail message.
 */
package io.amuse.android.data.network.response

data class SpotifyForArtistDisconnectResponse(
    val detail: String?
)
