/*
 * Holds compiled URL patterns for social profile links; each accepts an optional http or https
 * scheme and www prefix, and needs at least one character after the path.
 */
package io.amuse.android.domain

import java.util.regex.Pattern

object SocialNetworkUrlValidator {

    private val twitterRegex =
        Pattern.compile("^(?:(?:http|https)://)?(?:www.)?twitter.com/.", Pattern.MULTILINE)
    private val facebookRegex =
        Pattern.compile("^(?:(?:http|https)://)?(?:www.)?facebook.com/.", Pattern.MULTILINE)
    private val instagramRegex =
        Pattern.compile("^(?:(?:http|https)://)?(?:www.)?instagram.com/.", Pattern.MULTILINE)
    /**
     * The only pattern visible outside the object; MULTILINE lets ^ match at the start of any line
     * in the input.
     */
    val spotifyRegex =
        Pattern.compile("^(?:(?:http|https)://)?(?:www.)?open.spotify.com/artist/.", Pattern.MULTILINE)
    private val soundcloudRegex =
        Pattern.compile("^(?:(?:http|https)://)?(?:www.)?soundcloud.com/.", Pattern.MULTILINE)
    private val youtubeRegex =
        Pattern.compile("^(?:(?:http|https)://)?(?:www.)?youtube.com/channel/.", Pattern.MULTILINE)

}
