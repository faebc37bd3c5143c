/*
 * Holds compiled patterns for recognising profile links on six social services, exposed only
 * through the companion.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import java.util.regex.Pattern

@Suppress("RegExpRedundantEscape", "RegExpUnexpectedAnchor")
class SocialLinkValidator {

    companion object {

        /**
         * Each pattern allows an optional http or https scheme and an optional www prefix, then
         * needs the host, the path and at least one more character; MULTILINE lets ^ match at any
         * line start.
         */
        val spotifyRegex = Pattern.compile("^(?:(?:http|https)://)?(?:www.)?open.spotify.com/artist/.", Pattern.MULTILINE)

        val twitterRegex = Pattern.compile("^(?:(?:http|https)://)?(?:www.)?twitter.com/.", Pattern.MULTILINE)

        val facebookRegex = Pattern.compile("^(?:(?:http|https)://)?(?:www.)?facebook.com/.", Pattern.MULTILINE)

        val instagramRegex = Pattern.compile("^(?:(?:http|https)://)?(?:www.)?instagram.com/.", Pattern.MULTILINE)

        val soundcloudRegex = Pattern.compile("^(?:(?:http|https)://)?(?:www.)?soundcloud.com/.", Pattern.MULTILINE)

        val youtubeRegex = Pattern.compile("^(?:(?:http|https)://)?(?:www.)?youtube.com/channel/.", Pattern.MULTILINE)
    }
}
