/*
 * Handles a tap on a month item by dispatching ExpandLatestMonthItem with the tapped index.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.redux.wallet.WalletAction

private class ExpandMonthItemAction(
    val hasWarnings: Boolean,
    val dispatcher: (WalletAction) -> Unit,
) : (Int) -> Unit {
    override fun invoke(expandedMonthIndex: Int) {
        // While warnings exist, the tap is ignored and nothing is dispatched.
        if (!hasWarnings) {
            dispatcher.invoke(
                WalletAction.ExpandLatestMonthItem(clickedIndex = expandedMonthIndex),
            )
        }
    }
}
