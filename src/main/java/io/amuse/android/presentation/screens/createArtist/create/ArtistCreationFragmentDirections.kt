/*
 * Builds navigation directions for leaving the artist-creation screens, each carrying an optional
 * AccountStateData under the key "stateData". Callers go through the companion factories, which
 * wrap the data in a private NavDirections. The navigation controller then reads its actionId for
 * the graph action and its arguments for a Bundle that is built afresh on each read.
 */
package io.amuse.android.presentation.screens.createArtist.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

abstract class ArtistCreationFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal stateData compare equal and hash alike.
   */
  private data class ActionArtistNameFragmentToSpotifyArtistResultFragment(
    public val stateData: AccountStateData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_artistNameFragment_to_spotifyArtistResultFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test checks AccountStateData's class, not the value, so a null stateData still lands
        // in the Bundle as a null entry under the same key.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  private data class ActionCreateArtistFragmentToRegisterSpotifyArtist(
    public val stateData: AccountStateData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_createArtistFragment_to_registerSpotifyArtist

    public override val arguments: Bundle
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
   * Each factory only wraps its argument; no Bundle is built until arguments is read.
   */
  public companion object {
    public fun actionArtistNameFragmentToSpotifyArtistResultFragment(data: AccountStateData?):
        NavDirections = ActionArtistNameFragmentToSpotifyArtistResultFragment(data)

    public fun actionCreateArtistFragmentToRegisterSpotifyArtist(data: AccountStateData?):
        NavDirections = ActionCreateArtistFragmentToRegisterSpotifyArtist(data)
  }
}
