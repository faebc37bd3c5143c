/*
 * When invoked, dispatches OnSetupAccountClicked with the two flags as they stand at click time.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.State

import io.amuse.android.domain.redux.wallet.WalletAction

private class SetupAccountClickAction(
    val dispatcher: (WalletAction) -> Unit,
    val hasPayeeButMissingTransferMethod: State<Boolean>,
    val userCountryHasHyperwallet: State<Boolean>,
) : () -> Unit {
    /**
     * Both State values are read on each call, so a change to either flag is reflected in the next
     * dispatch.
     */
    override fun invoke() {
        dispatcher.invoke(
            WalletAction.OnSetupAccountClicked(
                hasPayeeButMissingTransferMethod.value,
                userCountryHasHyperwallet.value,
            ),
        )
    }
}
