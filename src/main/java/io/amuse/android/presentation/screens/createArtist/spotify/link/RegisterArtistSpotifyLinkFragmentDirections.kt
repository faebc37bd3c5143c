/*
 * Builds the direction from the Spotify artist registration screen to its result screen, carrying
 * an optional AccountStateData under the key "stateData". The companion factory only wraps the
 * data, and the arguments getter creates a new Bundle on each read.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.link

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

abstract class RegisterArtistSpotifyLinkFragmentDirections private constructor() {
  private data class ActionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(
    public val stateData: AccountStateData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_registerSpotifyArtistFragment_to_spotifyArtistResultFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is chosen by AccountStateData's class rather than the value, so a null
        // stateData is still stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(data:
        AccountStateData?): NavDirections =
        ActionRegisterSpotifyArtistFragmentToSpotifyArtistResultFragment(data)
  }
}
