/*
 * Navigation actions for the Hyperwallet create-user screen; each factory wraps an action id in a
 * NavDirections with no arguments, ready to pass to a NavController.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R

abstract class HyperwalletCreateUserFragmentDirections private constructor() {
  companion object {
    fun toWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWalletFragment)

    fun toHyperwalletInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toHyperwalletInfoFragment)
  }
}
