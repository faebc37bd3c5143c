/*
 * Builds the request body for updating an artist's social links, replacing at most one link and
 * copying the rest from the artist.
 */
package io.amuse.android.data.network.requestBody.socials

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
         * socialType is compared against string resource ids, and only the matching field takes
         * socialUrl. For example, R.string.artist_socials_lbl_twitter puts socialUrl in
         * twitterName and keeps the artist's other five values. An id matching none of the six
         * labels returns the artist's existing links unchanged.
         */
        fun createFromArtist(
            socialType: Int,
            socialUrl: String,
            artist: ArtistDto,
        ) =
            SocialsBody(
                if (socialType == R.string.artist_socials_lbl_spotify) socialUrl else artist.spotifyPage,
                if (socialType == R.string.artist_socials_lbl_twitter) socialUrl else artist.twitterName,
                if (socialType == R.string.artist_socials_lbl_facebook) socialUrl else artist.facebookPage,
                if (socialType == R.string.artist_socials_lbl_instagram) socialUrl else artist.instagramName,
                if (socialType == R.string.artist_socials_lbl_soundcloud) socialUrl else artist.soundcloudPage,
                if (socialType == R.string.artist_socials_lbl_youtube) socialUrl else artist.youtubeChannel
            )
    }
}
