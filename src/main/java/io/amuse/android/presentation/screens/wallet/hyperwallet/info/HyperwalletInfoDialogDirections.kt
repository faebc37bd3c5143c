/*
 * Supplies the dialog's single navigation target: an argument-free action to the wallet fragment.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.info

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R

sealed class HyperwalletInfoDialogDirections {
    companion object {
        fun toWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWalletFragment)
    }
}
