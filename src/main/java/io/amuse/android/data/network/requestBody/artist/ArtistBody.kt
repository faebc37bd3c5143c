/*
 * Carries an artist's name and optional profile links and ids as a request body.
 */
package io.amuse.android.data.network.requestBody.artist

/**
 * Each field is nullable and defaults to null, so callers set only what they have; all are
 * private, so they cannot be read back as properties.
 */
data class ArtistBody(
    private val name: String? = null,
    private val spotifyPage: String? = null,
    private val spotifyImage: String? = null,
    private val twitterName: String? = null,
    private val facebookPage: String? = null,
    private val instagramName: String? = null,
    private val soundcloudPage: String? = null,
    private val youtubeChannel: String? = null,
    private val appleId: String? = null,
    private val spotifyId: String? = null
)
