/*
 * Builds the navigation action from the signup intro screen to the signup options screen, carrying
 * an optional AccountStateData under the "stateData" key. The private action class is reachable
 * only through the companion factory. The navigation component reads its actionId and arguments
 * when navigate is called.
 */
package io.amuse.android.presentation.screens.authentication.signup.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

class SignupIntroFragmentDirections {
    private class ActionIntroFragmentToSignupOptionsFragment(
        private val stateData: AccountStateData? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_introFragment_to_signupOptionsFragment

        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type is checked at runtime, trying Parcelable first and then Serializable;
                // if AccountStateData is neither, the Bundle comes back empty. A null stateData is
                // still put under the key.
                if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putParcelable("stateData", this.stateData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                    result.putSerializable("stateData", this.stateData as Serializable?)
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two actions are equal when they are the same class and hold equal stateData;
            // hashCode agrees with this and gives 0 for a null stateData.
            if (other == null || other::class != this::class) return false
            other as ActionIntroFragmentToSignupOptionsFragment
            if (this.stateData != other.stateData) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = stateData?.hashCode() ?: 0
            return result
        }

        public override fun toString():
                String = "ActionIntroFragmentToSignupOptionsFragment(stateData=$stateData)"
    }

    companion object {
        public fun actionIntroFragmentToSignupOptionsFragment(stateData: AccountStateData?): NavDirections =
                ActionIntroFragmentToSignupOptionsFragment(stateData)
    }
}
