/*
 * Supplies navigation actions from the account edit screen to the phone verification, country
 * picker and phone picker destinations, each carrying an optional AccountStateData. Callers get a
 * NavDirections from a companion factory, and the private data class behind it pairs a fixed
 * action id with an argument Bundle built on demand. All three actions store the state under the
 * same "stateData" key, so every receiving screen reads it the same way.
 */
package io.amuse.android.presentation.screens.account.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to reach these actions.
 */
class AccountEditFragmentDirections private constructor() {
  /**
   * As a data class, two actions compare equal when their stateData values are equal.
   */
  private data class ActionAccountEditFragmentToPhoneVerificationFragment(
    val stateData: AccountStateData? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_accountEditFragment_to_phoneVerificationFragment

    /**
     * Each read builds a fresh Bundle, so changes made to one returned Bundle do not carry into
     * the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first. If AccountStateData implements neither interface, the
        // Bundle comes back empty with no "stateData" key. A null stateData is still written as a
        // null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putParcelable("stateData", this.stateData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
          result.putSerializable("stateData", this.stateData as Serializable?)
        }
        return result
      }
  }

  private data class ActionAccountEditFragmentToCountryPickerFragmnet(
    val stateData: AccountStateData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountEditFragment_to_countryPickerFragmnet

    override val arguments: Bundle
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

  private data class ActionAccountEditFragmentToPhonePickerFragment(
    val stateData: AccountStateData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountEditFragment_to_phonePickerFragment

    override val arguments: Bundle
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
   * Each factory defaults stateData to null, so a caller can navigate without passing account
   * state.
   */
  companion object {
    public fun actionAccountEditFragmentToPhoneVerificationFragment(
      stateData: AccountStateData? = null
    ): NavDirections = ActionAccountEditFragmentToPhoneVerificationFragment(stateData)

    public
        fun
            actionAccountEditFragmentToCountryPickerFragmnet(stateData: AccountStateData? = null):
            NavDirections = ActionAccountEditFragmentToCountryPickerFragmnet(stateData)

    public
        fun
            actionAccountEditFragmentToPhonePickerFragment(stateData: AccountStateData? = null):
            NavDirections = ActionAccountEditFragmentToPhonePickerFragment(stateData)
  }
}
