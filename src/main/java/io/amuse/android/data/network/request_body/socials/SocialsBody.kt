/*
 * Builds a six-field socials payload in which one platform's link is replaced and the other five
 * are copied from an existing artist.
 */
package io.amuse.android.data.network.request_body.socials

import io.amuse.android.R
import io.amuse.android.data.network.model.artist.ArtistDto

data class SocialsBody(
    val spotifyPage: String?,
    val twitterName: String?,
    val facebookPage: String?,
    val instagramName: String?,
    val soundcloudPage: String?,
    val youtubeChannel: String?
) {
    companion object {
        /**
         * Compares labelId with each platform's string resource id, and the matching field takes
         * socialUrl. For example, the Instagram label id gives instagramName = socialUrl with the
         * other five copied from artist. An id matching none of the six returns the artist's
         * values unchanged.
         */
        fun createFromArtist(
            labelId: Int,
            socialUrl: String,
            artist: ArtistDto
        ): SocialsBody =
            SocialsBody(
                spotifyPage = if (labelId == R.string.artist_socials_lbl_spotify)
                    socialUrl else artist.spotifyPage,
                twitterName = if (labelId == R.string.artist_socials_lbl_twitter)
                    socialUrl else artist.twitterName,
                facebookPage = if (labelId == R.string.artist_socials_lbl_facebook)
                    socialUrl else artist.facebookPage,
                instagramName = if (labelId == R.string.artist_socials_lbl_instagram)
                    socialUrl else artist.instagramName,
                soundcloudPage = if (labelId == R.string.artist_socials_lbl_soundcloud)
                    socialUrl else artist.soundcloudPage,
                youtubeChannel = if (labelId == R.string.artist_socials_lbl_youtube)
                    socialUrl else artist.youtubeChannel
            )
    }
}
