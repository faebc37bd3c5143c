package io.amuse.android.data.network.request_body.artist

/**
 * Names by id the artist whose Spotify link is removed.
 */
data class DisconnectSpotifyBody(
    val artistId: Long,
)
