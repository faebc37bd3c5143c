/*
 * Builds the navigation directions that leave the account screen. One action goes to the edit
 * screen and carries an optional AccountStateData under the key "stateData". The splits action
 * carries no arguments.
 */
package io.amuse.android.presentation.screens.account.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.domain.model.account.AccountStateData
import java.io.Serializable

/**
 * The private constructor leaves only the companion factories for creating directions.
 */
class AccountFragmentDirections private constructor() {
    private data class ActionAccountFragmentToAccountEditFragment(
        val stateData: AccountStateData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_accountFragment_to_accountEditFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The argument is stored as a Parcelable or a Serializable, depending on which one
            // AccountStateData implements; if it implements neither, the Bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                result.putParcelable("stateData", this.stateData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AccountStateData::class.java)) {
                result.putSerializable("stateData", this.stateData as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionAccountFragmentToAccountEditFragment(stateData: AccountStateData? = null):
                NavDirections = ActionAccountFragmentToAccountEditFragment(stateData)

        /**
         * This action has no arguments, so it is built from just its action id.
         */
        fun actionAccountFragmentToSplits(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_splits)
    }
}
