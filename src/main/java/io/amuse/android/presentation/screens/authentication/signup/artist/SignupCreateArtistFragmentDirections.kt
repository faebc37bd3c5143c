/*
 * Builds the NavDirections that lead from the artist-creation screen to the Spotify register
 * screen or the Spotify results screen. The two companion functions are the only way in. Each one
 * wraps the optional account state in a private action class, which pairs a navigation action id
 * with a Bundle holding that state under "stateData". The two action classes differ only in their
 * id and class name, and each compares equal by its state alone.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

abstract class SignupCreateArtistFragmentDirections private constructor() {

    companion object {

        fun actionSignupCreateArtistFragmentToRegisterSpotifyArtist(
            stateData: AccountStateData?
        ): NavDirections = ActionSignupCreateArtistFragmentToRegisterSpotifyArtist(stateData)

        fun actionSignupCreateArtistFragmentToSpotifyArtistResultFragment(
            stateData: AccountStateData?
        ): NavDirections = ActionSignupCreateArtistFragmentToSpotifyArtistResultFragment(stateData)

    }

    private class ActionSignupCreateArtistFragmentToRegisterSpotifyArtist(
        private val stateData: AccountStateData?
    ) : NavDirections{

        override val actionId: Int = R.id.action_signupCreateArtistFragment_to_registerSpotifyArtist

        /**
         * A getter, not a stored value, so every read builds a new Bundle.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // This picks the Bundle method that matches how AccountStateData is serialisable,
                // and Parcelable wins if the type is both. A null stateData is stored as null
                // under the key. If the type is neither, the Bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    putParcelable("stateData", stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    putSerializable("stateData", stateData as Serializable?)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same class, so the two action classes never equal each other even
            // when they hold the same state.
            if (javaClass != other?.javaClass) return false
            return stateData == (other as ActionSignupCreateArtistFragmentToRegisterSpotifyArtist).stateData
        }

        override fun hashCode(): Int {
            // A null state hashes to 0, which matches equals treating two null states as equal.
            return stateData?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionSignupCreateArtistFragmentToRegisterSpotifyArtist(stateData=${stateData})"
        }
    }

    private class ActionSignupCreateArtistFragmentToSpotifyArtistResultFragment(
        private val stateData: AccountStateData?
    ) : NavDirections {

        override val actionId: Int = R.id.action_signupCreateArtistFragment_to_spotifyArtistResultFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The same Parcelable-then-Serializable choice as in the register action.
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    putParcelable("stateData", stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    putSerializable("stateData", stateData as Serializable?)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return stateData == (other as ActionSignupCreateArtistFragmentToSpotifyArtistResultFragment).stateData
        }

        override fun hashCode(): Int {
            return stateData?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionSignupCreateArtistFragmentToSpotifyArtistResultFragment(stateData=${stateData})"
        }
    }
}
