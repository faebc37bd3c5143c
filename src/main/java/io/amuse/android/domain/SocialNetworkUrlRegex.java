package io.amuse.android.domain;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SocialNetworkUrlRegex {
    public static final SocialNetworkUrlRegex INSTANCE = new SocialNetworkUrlRegex();
    public static final Regex spotifyRegex;
    public static final Regex twitterRegex;
    public static final Regex facebookRegex;
    public static final Regex instagramRegex;
    public static final Regex soundcloudRegex;
    public static final Regex youtubeRegex;

    private SocialNetworkUrlRegex() {
    }

    static {
        // MULTILINE lets "^" anchor at the start of every line of the input, not only at the start
        // of the whole string.
        RegexOption option = RegexOption.MULTILINE;
        // Spotify and YouTube also need a fixed path segment ("artist/" or "channel/"). Because of
        // the trailing ".+", "open.spotify.com/artist/x" matches but "open.spotify.com/artist/"
        // alone does not.
        spotifyRegex = new Regex("(?i)^(?:(?:http|https)://)?(?:www.)?open.spotify.com/artist/.+", option);
        twitterRegex = new Regex("(?i)^(?:(?:http|https)://)?(?:www.)?twitter.com/.+", option);
        facebookRegex = new Regex("(?i)^(?:(?:http|https)://)?(?:www.)?facebook.com/.+", option);
        instagramRegex = new Regex("(?i)^(?:(?:http|https)://)?(?:www.)?instagram.com/.+", option);
        soundcloudRegex = new Regex("(?i)^(?:(?:http|https)://)?(?:www.)?soundcloud.com/.+", option);
        youtubeRegex = new Regex("(?i)^(?:(?:http|https)://)?(?:www.)?youtube.com/channel/.+", option);
    }

    /**
     * Each getter returns the shared static instance, so callers never get a fresh Regex.
     */
    public final Regex getSpotifyRegex() {
        return spotifyRegex;
    }

    public final Regex getTwitterRegex() {
        return twitterRegex;
    }

    public final Regex getFacebookRegex() {
        return facebookRegex;
    }

    public final Regex getInstagramRegex() {
        return instagramRegex;
    }

    public final Regex getSoundcloudRegex() {
        return soundcloudRegex;
    }

    public final Regex getYoutubeRegex() {
        return youtubeRegex;
    }
}
