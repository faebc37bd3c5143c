/*
 * Each call formats the wallet's transactionSummary.royaltyTotal with WalletUtils.formatAmount and
 * stores the resulting String in the Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import org.reduxkotlin.TypedStore

internal class RoyaltyTotalUpdate(
    private val result: MutableState<String>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    override fun invoke() {
        // If the wallet, its transactionSummary or royaltyTotal is null, 0.00 is formatted, so
        // result always receives a String.
        result.value =
            WalletUtils.formatAmount(
                thisDerivedSelectState.state.walletState.wallet?.transactionSummary?.royaltyTotal ?: 0.00
            )
    }

}
