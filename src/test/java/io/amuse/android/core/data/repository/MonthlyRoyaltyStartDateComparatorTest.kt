/*
 * Checks that MonthlyRoyaltyStartDateComparator orders newest first: start dates of 1, 3 and 2
 * epoch seconds come out labelled m3, m2, m1.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class MonthlyRoyaltyStartDateComparatorTest {

    @Test
    fun sortsNewestMonthFirst() {
        val months = listOf(1L, 3L, 2L).map {
            WalletMonthlyRoyalty(startDate = Instant.fromEpochSeconds(it), label = "m$it")
        }
        assertEquals(
            listOf("m3", "m2", "m1"),
            months.sortedWith(MonthlyRoyaltyStartDateComparator()).map { it.label }
        )
    }
}
