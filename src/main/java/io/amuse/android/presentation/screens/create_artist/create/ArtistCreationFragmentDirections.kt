/*
 * Builds the navigation actions that leave the artist-creation screen, each pairing a fixed action
 * id with an optional account state argument. The outer constructor and the action classes are
 * private, so callers can only get these through the companion factories. The destination reads
 * the argument from the bundle under the stateData key.
 */
package io.amuse.android.presentation.screens.create_artist.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class ArtistCreationFragmentDirections private constructor() {
  private data class ActionCreateArtistFragmentToRegisterSpotifyArtist(
    public val stateData: AccountStateData? = null
  ) : NavDirections {
    /**
     * The action id is fixed per class, so data-class equality compares only stateData.
     */
    override val actionId: Int =
        R.id.action_createArtistFragment_to_registerSpotifyArtist

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check decides how the argument is stored. If AccountStateData implements
        // Parcelable it goes in as a parcelable, otherwise if it is Serializable it goes in as a
        // serializable. If it is neither, the bundle stays empty and the destination finds no
        // stateData.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          // A null stateData is still written under the key, as a null value.
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  private data class ActionArtistNameFragmentToSpotifyArtistResultFragment(
    public val stateData: AccountStateData? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_artistNameFragment_to_spotifyArtistResultFragment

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

  companion object {
    public
        fun actionCreateArtistFragmentToRegisterSpotifyArtist(stateData: AccountStateData?):
        NavDirections = ActionCreateArtistFragmentToRegisterSpotifyArtist(stateData)

    public fun actionArtistNameFragmentToSpotifyArtistResultFragment(stateData: AccountStateData?):
            NavDirections = ActionArtistNameFragmentToSpotifyArtistResultFragment(stateData)
  }
}
