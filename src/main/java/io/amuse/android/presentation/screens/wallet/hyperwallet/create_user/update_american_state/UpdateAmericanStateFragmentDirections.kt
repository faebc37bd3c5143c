/*
 * Provides the navigation action from this screen to the wallet screen as argument-free
 * NavDirections; the class cannot be instantiated.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R

class UpdateAmericanStateFragmentDirections private constructor() {
  companion object {
    fun toWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWalletFragment)
  }
}
