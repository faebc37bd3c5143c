/*
 * Holds a required connection flag, with title and icon fields that default to fixed string and
 * drawable resources.
 */
package io.amuse.android.domain.model.artist

import io.amuse.android.R

data class SpotifyConnect(
    val titleRes: Int = R.string.artist_profile_lbl_spotify_for_artists,
    val iconRes: Int = R.drawable.ic_spotify_logo_blue,
    val iconGreyRes: Int = R.drawable.ic_social_spotify_grey,
    val isConnected: Boolean
)
