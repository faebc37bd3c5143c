/*
 * Builds the NavDirections used by the create-artist fragment. Each factory wraps the optional
 * account state in a private action class that pairs a fixed action id with an argument Bundle.
 * The Bundle is rebuilt on every read of arguments and stores the state under "stateData", as a
 * Parcelable if the class supports it and otherwise as a Serializable.
 */
package io.amuse.android.presentation.screens.create_artist.create

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class CreateArtistFragmentDirections private constructor() {
    companion object {
        fun actionCreateArtistFragmentToRegisterSpotifyArtist(stateData: AccountStateData?): NavDirections =
            ActionCreateArtistFragmentToRegisterSpotifyArtist(stateData)
        fun actionArtistNameFragmentToSpotifyArtistResultFragment(stateData: AccountStateData?): NavDirections =
            ActionArtistNameFragmentToSpotifyArtistResultFragment(stateData)
    }

    private data class ActionCreateArtistFragmentToRegisterSpotifyArtist(val stateData: AccountStateData? = null) : NavDirections {
        override val actionId: Int get() = R.id.action_createArtistFragment_to_registerSpotifyArtist

        /**
         * The type test checks the declared class, not the value, so a null stateData is still
         * stored under the key. If AccountStateData were neither Parcelable nor Serializable, the
         * Bundle would come back empty.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }
    }

    /**
     * Packs its argument the same way as the class above and differs only in the action id.
     */
    private data class ActionArtistNameFragmentToSpotifyArtistResultFragment(val stateData: AccountStateData? = null) : NavDirections {
        override val actionId: Int get() = R.id.action_artistNameFragment_to_spotifyArtistResultFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }
    }
}
