/*
 * A success flag, true by default, alongside a string value that may be null.
 */
package io.amuse.android.domain.model.artist

data class SpotifyForArtist(
    val isSuccess: Boolean = true,
    val value: String? = null
)
