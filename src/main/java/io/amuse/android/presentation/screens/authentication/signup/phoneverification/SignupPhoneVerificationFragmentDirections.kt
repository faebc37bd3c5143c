/*
 * Builds the navigation actions that leave phone verification, each carrying the account state
 * under the argument key "stateData". Callers get the actions only through the companion
 * factories, typed as NavDirections. The private constructor and private classes keep these
 * factories as the only entry point.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class SignupPhoneVerificationFragmentDirections private constructor() {
  private data class ActionPhoneVerificationFragmentToSignupCreateArtistFragment(
    public val stateData: AccountStateData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_phoneVerificationFragment_to_signupCreateArtistFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check picks the Bundle method. It uses putParcelable when AccountStateData is
        // Parcelable, otherwise putSerializable when it is Serializable. If it is neither, the
        // bundle is left empty. A null stateData is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  private data class ActionPhoneVerificationFragmentToLastStepFragment(
    public val stateData: AccountStateData?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_phoneVerificationFragment_to_lastStepFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  public companion object {
    /**
     * Each call returns a new data-class instance, so two actions with equal stateData compare
     * equal.
     */
    public
        fun actionPhoneVerificationFragmentToSignupCreateArtistFragment(stateData: AccountStateData?):
        NavDirections =
        ActionPhoneVerificationFragmentToSignupCreateArtistFragment(stateData)

    public fun actionPhoneVerificationFragmentToLastStepFragment(stateData: AccountStateData?):
        NavDirections = ActionPhoneVerificationFragmentToLastStepFragment(stateData)
  }
}
