package io.amuse.android.data.network.response

/**
 * The page that starts connecting an artist to Spotify for Artists or Audiomack.
 */
data class ForArtistsUrlResponse(
    val url: String?
)
