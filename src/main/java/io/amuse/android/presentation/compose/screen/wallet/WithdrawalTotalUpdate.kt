/*
 * Each call formats the absolute value of the wallet's transactionSummary.withdrawalTotal with
 * WalletUtils.formatAmount and stores the resulting String in the Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import org.reduxkotlin.TypedStore
import kotlin.math.abs

internal class WithdrawalTotalUpdate(
    private val result: MutableState<String>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    override fun invoke() {
        // A null wallet, transactionSummary or withdrawalTotal falls back to 0.00 before abs is
        // applied. abs removes the sign, so -25.5 and 25.5 format the same way.
        result.value =
            WalletUtils.formatAmount(
                abs(
                    thisDerivedSelectState.state.walletState.wallet?.transactionSummary?.withdrawalTotal
                        ?: 0.00
                )
            )
    }

}
