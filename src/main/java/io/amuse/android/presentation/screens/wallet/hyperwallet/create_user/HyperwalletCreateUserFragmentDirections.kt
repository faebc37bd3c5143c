/*
 * Wraps the two action ids this screen navigates by as NavDirections without arguments; the
 * private constructor leaves the companion functions as the only way to get them.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R

class HyperwalletCreateUserFragmentDirections private constructor() {
  companion object {
    fun toWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWalletFragment)

    fun toHyperwalletInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHyperwalletInfoFragment)
  }
}
