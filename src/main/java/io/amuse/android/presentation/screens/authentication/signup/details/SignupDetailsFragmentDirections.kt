/*
 * Builds the navigation actions leaving the signup details screen for the country picker, the
 * phone picker and phone verification. Each action carries one optional AccountStateData under the
 * key "stateData". The class cannot be instantiated, and callers get actions only through the
 * companion factories, typed as plain NavDirections. Each action's arguments getter builds a new
 * Bundle on every read. It chooses the storage form by checking at run time which interface
 * AccountStateData implements.
 */
package io.amuse.android.presentation.screens.authentication.signup.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class SignupDetailsFragmentDirections private constructor() {
    /**
     * Being a data class, two actions holding equal stateData compare equal.
     */
    private data class ActionSignupDetailsFragmentToCountryPickerFragmnet(
        private val stateData: AccountStateData? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_signupDetailsFragment_to_countryPickerFragmnet

        /**
         * Worked case: if AccountStateData implements Parcelable, the bundle gets a parcelable
         * entry. If it implements only Serializable, it gets a serializable entry. If it
         * implements neither, the bundle comes back empty with no "stateData" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is always
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    // A null stateData passes through the nullable cast and is stored as a null
                    // entry under the key.
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }
    }

    /**
     * Same argument rules as the country picker action; only actionId differs.
     */
    private data class ActionSignupDetailsFragmentToPhonePickerFragmnet(
        private val stateData: AccountStateData? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_signupDetailsFragment_to_PhonePickerFragmnet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }
    }

    /**
     * Same argument rules again; only the destination id differs.
     */
    private data class ActionSignupDetailsFragmentToPhoneVerificationFragment(
        private val stateData: AccountStateData? = null,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_signupDetailsFragment_to_phoneVerificationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }
    }

    /**
     * The factories accept null, matching the default argument of each action class, so a caller
     * without state still gets a valid action.
     */
    companion object {
        fun actionSignupDetailsFragmentToCountryPickerFragmnet(stateData: AccountStateData?): NavDirections =
            ActionSignupDetailsFragmentToCountryPickerFragmnet(
                stateData
            )

        fun actionSignupDetailsFragmentToPhonePickerFragmnet(stateData: AccountStateData?): NavDirections =
            ActionSignupDetailsFragmentToPhonePickerFragmnet(
                stateData
            )

        fun actionSignupDetailsFragmentToPhoneVerificationFragment(stateData: AccountStateData?): NavDirections =
            ActionSignupDetailsFragmentToPhoneVerificationFragment(stateData)
    }
}
