/*
 * Pairs a title resource and coloured and grey icons with a connection flag; only isConnected must
 * be given, and the resources default to the Spotify for Artists title and icons.
 */
package io.amuse.android.domain.model.artist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.amuse.android.R

data class AudiomackConnect(
    @StringRes val titleRes: Int = R.string.artist_lbl_spotify_for_artists_title,
    @DrawableRes val iconRes: Int = R.drawable.ic_spotify_logo_blue,
    @DrawableRes val iconGreyRes: Int = R.drawable.ic_social_spotify_grey,
    val isConnected: Boolean,
)
