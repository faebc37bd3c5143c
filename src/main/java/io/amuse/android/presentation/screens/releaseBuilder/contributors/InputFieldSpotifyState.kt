/*
 * Lists the display states of a Spotify artist input field. Each constant is a single shared
 * instance, so its mutable artist name and follower count are seen by every user.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

enum class InputFieldSpotifyState(
    var artistName: String? = null,
    var followersCount: String? = null,
) {
    NEW_PROFILE,
    PROFILE_WITH_FOLLOWERS,
    PROFILE,
    NOT_SELECTED,
}
