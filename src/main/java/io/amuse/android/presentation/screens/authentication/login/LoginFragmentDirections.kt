/*
 * Builds the navigation action from the login screen to the two-factor screen. The companion
 * factory wraps the optional AccountStateData in a private NavDirections whose bundle stores it
 * under "stateData".
 */
package io.amuse.android.presentation.screens.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToLogin2FAFragment(
    public val stateData: AccountStateData? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_login2FAFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // At run time this picks putParcelable or putSerializable according to which interface
        // AccountStateData implements. If it implements neither, the bundle stays empty, and a
        // null stateData is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionLoginFragmentToLogin2FAFragment(stateData: AccountStateData?): NavDirections =
        ActionLoginFragmentToLogin2FAFragment(stateData)
  }
}
