package io.amuse.android.presentation.screens.wallet

/**
 * Events the wallet view model hands to its own screen.
 */
sealed class WalletLocalEvent {
    data class OnCustomerRelationsClicked(val link: String) : WalletLocalEvent()
}
