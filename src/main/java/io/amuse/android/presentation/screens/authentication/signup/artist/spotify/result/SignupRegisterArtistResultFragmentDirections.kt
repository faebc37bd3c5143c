/*
 * Navigation action from the artist result screen to the last signup step, carrying an optional
 * AccountStateData in a Bundle under the key "stateData".
 */
package io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

open class SignupRegisterArtistResultFragmentDirections private constructor() {
  private data class ActionSpotifyArtistResultFragmentToLastStepFragment(
    val stateData: AccountStateData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_spotifyArtistResultFragment_to_lastStepFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the class, not the value. The branch is fixed by AccountStateData's
        // type, and a null stateData is stored as null. If the type is neither Parcelable nor
        // Serializable, the Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Only way to build the private action. Omitting stateData passes null.
     */
    fun actionSpotifyArtistResultFragmentToLastStepFragment(stateData: AccountStateData? = null):
        NavDirections = ActionSpotifyArtistResultFragmentToLastStepFragment(stateData)
  }
}
