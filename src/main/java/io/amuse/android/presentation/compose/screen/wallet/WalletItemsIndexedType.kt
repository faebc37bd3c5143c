/*
 * Maps a list index to the simple class name of the statement there, so all items of one subclass
 * share a content type.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement

private class WalletItemsIndexedType(
    private val items: List<WalletMonthlyStatement>
) : (Int) -> Any? {

    override fun invoke(index: Int) = items[index]::class.simpleName
}
