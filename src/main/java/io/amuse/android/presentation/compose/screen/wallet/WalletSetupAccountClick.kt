/*
 * Dispatches OnSetupAccountClicked with the current payee flag and Hyperwallet-country flag, both
 * read from Compose State when clicked rather than at construction.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import io.amuse.android.domain.redux.wallet.WalletAction

private class WalletSetupAccountClick(
    private val dispatcher: (WalletAction) -> Unit,
    payeeData: State<Boolean>,
    userCountryHasHyperwallet: State<Boolean>
) : () -> Unit {
    /**
     * This flag is what reaches the action as hasPayeeButMissingTrm.
     */
    private val payeeData by payeeData
    private val userCountryHasHyperwallet by userCountryHasHyperwallet

    override fun invoke() {
        dispatcher(
            WalletAction.OnSetupAccountClicked(
                hasPayeeButMissingTrm = payeeData,
                userCountryHasHyperwallet = userCountryHasHyperwallet
            )
        )
    }
}
