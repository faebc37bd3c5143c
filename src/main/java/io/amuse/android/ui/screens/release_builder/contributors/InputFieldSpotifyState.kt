/*
 * Lists four states; each singleton carries a mutable, shared artist name and follower count.
 */
package io.amuse.android.ui.screens.release_builder.contributors

enum class InputFieldSpotifyState(var artistName: String? = null, var followersCount: String? = null) {
    NEW_PROFILE,
    PROFILE_WITH_FOLLOWERS,
    PROFILE,
    NOT_SELECTED
}
