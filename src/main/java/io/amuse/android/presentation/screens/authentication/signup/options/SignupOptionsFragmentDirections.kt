/*
 * Builds the navigation action from signup options to signup details and packs the optional
 * AccountStateData into a Bundle under the key stateData. The outer constructor and the action
 * class are private, so the companion factory is the only way to get an instance.
 */
package io.amuse.android.presentation.screens.authentication.signup.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class SignupOptionsFragmentDirections private constructor() {
  private data class ActionSignupOptionsFragmentToSignupDetailsFragment(
    public val stateData: AccountStateData? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_signupOptionsFragment_to_signupDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime. Parcelable takes priority over Serializable, and if
        // AccountStateData is neither, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionSignupOptionsFragmentToSignupDetailsFragment(stateData: AccountStateData?):
        NavDirections = ActionSignupOptionsFragmentToSignupDetailsFragment(stateData)
  }
}
