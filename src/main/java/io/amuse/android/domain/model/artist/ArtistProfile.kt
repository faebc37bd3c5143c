/*
 * Describes one connectable artist profile for display: string and drawable resources plus mutable
 * connection, loading and expanded state. Which service it represents is derived only from
 * titleRes, matched against the companion constants.
 */
package io.amuse.android.domain.model.artist

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.amuse.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArtistProfile(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val iconGreyRes: Int,
    var isConnected: Boolean = false,
    var canConnect: Boolean = false,
    var isExpanded: Boolean = false,
    var isConnectionLoading: Boolean = false,
    var isDisconnectionLoading: Boolean = false,
    var aboutLink: String = "",
    var profileLink: String = "",
) : Parcelable {
    /**
     * Only the two companion title resources map to a type; any other titleRes throws
     * IllegalStateException when type is read.
     */
    val type get() = when (titleRes) {
        audiomackTitleRes -> ArtistProfileType.AUDIOMACK
        spotifyTitleRes -> ArtistProfileType.SPOTIFY
        else -> throw IllegalStateException("titleRes does not correspond to a type")
    }
    /**
     * Both flags must be true; connected but collapsed gives false.
     */
    val isConnectedAndExpanded get() = isConnected && isExpanded
    val isDisconnectedAndExpanded get() = !isConnected && isExpanded
    /**
     * Fixed at true regardless of any state.
     */
    val isStatusDisplayable get() = true

    val isTypeAudiomack get() = titleRes == audiomackTitleRes
    val isTypeSpotify get() = titleRes == spotifyTitleRes

    companion object {
        /**
         * These are read at runtime from R, so type and the isType checks compare titleRes against
         * generated resource ids.
         */
        @StringRes
        val audiomackTitleRes = R.string.artist_profile_lbl_audiomack
        @StringRes
        val spotifyTitleRes = R.string.artist_profile_lbl_spotify_for_artists
    }
}
