/*
 * Orders monthly royalties newest first, because compareValues gets its arguments swapped; for
 * example, March sorts before February.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty

class MonthlyRoyaltyStartDateComparator : Comparator<WalletMonthlyRoyalty> {
    override fun compare(monthly1: WalletMonthlyRoyalty, monthly2: WalletMonthlyRoyalty) =
        compareValues(monthly2.startDate, monthly1.startDate)
}
