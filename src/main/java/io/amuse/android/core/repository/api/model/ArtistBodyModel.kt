/*
 * Gson request body for an artist that maps each nullable property to its snake_case JSON key, so
 * any field may be sent empty.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class ArtistBodyModel(
    @SerializedName("name") val name: String?,
    @SerializedName("spotify_artist_url") val spotifyPage: String?,
    @SerializedName("spotify_artist_image") val spotifyImage: String?,
    @SerializedName("twitter_username") val twitterName: String?,
    @SerializedName("facebook_url") val facebookPage: String?,
    @SerializedName("instagram_username") val instagramName: String?,
    @SerializedName("soundcloud_url") val soundcloudPage: String?,
    @SerializedName("youtube_url") val youtubeChannel: String?,
    @SerializedName("apple_artist_id") val appleId: String?,
    @SerializedName("spotify_artist_id") val spotifyId: String?
) {
    /**
     * Spotify-only form that sets name, page, image and ID and leaves the six other links null,
     * such as twitter_username and youtube_url.
     */
    constructor(name: String?, spotifyPage: String?, spotifyImage: String?, spotifyId: String?)
            : this(name, spotifyPage, spotifyImage, null, null, null, null, null, null, spotifyId)
}
