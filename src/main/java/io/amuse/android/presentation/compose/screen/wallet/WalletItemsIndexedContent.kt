/*
 * Adapts a key function over (index, statement) into one that takes only an index, by looking up
 * the statement in the held list.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement

private class WalletItemsIndexedContent(
    private val key: (Int, WalletMonthlyStatement) -> Any,
    private val items: List<WalletMonthlyStatement>
) : (Int) -> Any {

    /**
     * An index outside the items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
