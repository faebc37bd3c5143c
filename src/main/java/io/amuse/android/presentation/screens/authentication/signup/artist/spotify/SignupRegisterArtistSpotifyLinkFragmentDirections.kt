/*
 * Builds the navigation action from the Spotify link screen to the Spotify artist result screen.
 * The companion factory wraps an optional AccountStateData in a private NavDirections. That object
 * supplies the action id and packs the data into a Bundle under the key "stateData" every time
 * arguments is read. Equality, hashing and the string form depend only on that data.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

abstract class SignupRegisterArtistSpotifyLinkFragmentDirections private constructor() {
    public companion object {
        public fun actionSignupRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(stateData: AccountStateData?):
                NavDirections = ActionSignupRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(stateData)
    }

    private class
    ActionSignupRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(
        private val stateData: AccountStateData?,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_signupRegisterSpotifyArtistFragment_to_spotifyArtistResultFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs at runtime, and Parcelable is tried before Serializable. If
                // AccountStateData is neither, the bundle is returned empty. A null stateData is
                // still put under the key, as null.
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData",this.stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData",this.stateData as Serializable?)
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionSignupRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment

            if (stateData != other.stateData) return false

            return true
        }

        public override fun hashCode(): Int {
            // A null stateData hashes to 0, which keeps hashCode consistent with equals, since two
            // actions with null data compare equal.
            val result = stateData?.hashCode() ?: 0
            return result
        }

        public override fun toString(): String =
                "ActionSignupRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(stateData=${this.stateData})"
    }
}
