/*
 * Lists states of a Spotify profile field; each constant carries a mutable artist name and
 * follower count text.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

enum class InputFieldSpotifyState(
    var artistName: String? = null,
    var followersCount: String? = null,
) {
    NEW_PROFILE,
    PROFILE_WITH_FOLLOWERS,
    PROFILE,
    NOT_SELECTED,
}
