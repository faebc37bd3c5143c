/*
 * Builds the navigation action from the link step to the Spotify artist results screen, carrying
 * the account state as a Bundle argument.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class RegisterArtistSpotifyLinkFragmentDirections {
    private data class ActionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(
        val stateData: AccountStateData? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_registerSpotifyArtistFragment_to_spotifyArtistResultFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The argument goes under "stateData" as Parcelable or Serializable depending on
                // the type; if AccountStateData is neither, the Bundle stays empty, and a null
                // stateData is stored as null.
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * Sole way to build the action, since the data class is private.
         */
        fun actionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(
            stateData: AccountStateData?
        ): NavDirections =
            ActionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(stateData)
    }
}
