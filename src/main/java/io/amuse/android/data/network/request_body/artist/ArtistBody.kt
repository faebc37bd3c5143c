package io.amuse.android.data.network.request_body.artist

/**
 * All ten properties default to null, so callers set only the fields they pass and the rest stay
 * null.
 */
data class ArtistBody(
    val name: String? = null,
    val spotifyPage: String? = null,
    val spotifyImage: String? = null,
    val twitterName: String? = null,
    val facebookPage: String? = null,
    val instagramName: String? = null,
    val soundcloudPage: String? = null,
    val youtubeChannel: String? = null,
    val appleId: String? = null,
    val spotifyId: String? = null,
)
