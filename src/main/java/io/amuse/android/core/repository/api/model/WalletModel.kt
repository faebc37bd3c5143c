/*
 * Holds the data classes that describe a user's wallet: balance and totals, monthly royalties
 * broken down by release and song, a transaction list, and an optional royalty advance offer or
 * active advance. Response ties these parts together. Offer and ActiveOffer compute percentages
 * and recouped amounts from the fractions and totals they store.
 */
package io.amuse.android.core.repository.api.model

import java.util.Date

class WalletModel {
    data class Response(
        val userId: Long,
        val transactionSummary: Summary,
        val royaltyAdvanceOffer: Offer?,
        val royaltyAdvanceActive: ActiveOffer?
    )

    /**
     * Every field has a default, so an empty summary can be built; list defaults are empty rather
     * than null.
     */
    data class Summary(
        val userId: Long = 0,
        val balance: Double = 0.0,
        val royaltyTotal: Double = 0.0,
        val withdrawalTotal: Double = 0.0,
        val royaltiesMonthly: List<MonthlyRoyalty> = emptyList(),
        val transactions: List<Transaction> = emptyList()
    )

    data class MonthlyRoyalty(
        val startDate: Date = Date(),
        val label: String = "",
        val releases: List<Release> = emptyList(),
        val royaltyTotal: Double = 0.0
    )

    data class Release(
        val releaseId: Long,
        val summary: Summary,
        val songReleases: List<Song>
    ) {
        /**
         * Inside Release, this nested Summary hides the outer Summary, so Release.summary only has
         * total and split.
         */
        data class Summary(val total: Double = 0.0, val split: Double = 0.0)
        data class Song(val songId: Long, val summary: Summary)
    }

    data class Transaction(
        val date: Date = Date(),
        val transactionType: String? = null,
        val transactionSourceType: String? = null,
        val method: String? = null,
        val label: String? = null,
        val total: Double = 0.0
    )

    data class Offer(
        val id: String,
        val userId: Long,
        val expiresAt: Date,
        val createdAt: Date,
        val totalAmount: Double,
        val totalFeeAmount: Double,
        val totalUserAmount: Double,
        val effectiveFeeRate: Double,
        val currency: String
    ) {
        /**
         * The rate is stored as a fraction, so 0.12 becomes 12.0.
         */
        val feePercentage: Double get() = effectiveFeeRate * 100.0
    }

    data class ActiveOffer(
        val id: String,
        val royaltyAdvanceOfferId: String,
        val userId: Long,
        val status: String,
        val acceptedAt: Date,
        val advanceAmount: Double,
        val feeAmount: Double,
        val total: Double,
        val currency: String,
        val remainingAmount: Double,
        val remainingPercent: Double
    ) {
        /**
         * remainingPercent is a fraction, so a remaining 0.25 gives 75.0 recouped.
         */
        val recoupPercentage: Double get() = 100.0 - remainingPercent * 100.0
        /**
         * For example, a total of 1000.0 with 250.0 remaining gives 750.0.
         */
        val recoupAmount: Double get() = total - remainingAmount
    }
}
