/*
 * Single navigation action for the American state update screen, wrapping the wallet action id as
 * NavDirections with no arguments.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R

abstract class UpdateAmericanStateFragmentDirections private constructor() {
  companion object {
    fun toWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWalletFragment)
  }
}
