/*
 * Turns a list-index click into an ExpandLatestMonthItem action carrying that index, and does
 * nothing while warnings are present.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.redux.wallet.WalletAction

private class WalletExpandLatestMonthItem(
    val hasWarnings: Boolean,
    private val dispatcher: (WalletAction) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (!hasWarnings) {
            dispatcher(WalletAction.ExpandLatestMonthItem(clickedIndex = index))
        }
    }
}
