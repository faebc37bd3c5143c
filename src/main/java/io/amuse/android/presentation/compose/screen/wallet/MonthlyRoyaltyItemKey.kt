package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty

// Content type of every monthly item: no distinct type, so always null
private class MonthlyRoyaltyItemKey(
    private val items: List<WalletMonthlyRoyalty>,
) : (Int) -> Any? {
    /**
     * Indexing still throws for an index outside the list, like the content lambda would.
     */
    override fun invoke(itemIndex: Int): Any? {
        items[itemIndex]
        return null
    }
}
