/*
 * Plain data holders for the wallet screens: a transaction history with its items, and a monthly
 * statement nesting releases, each with its tracks. WalletMapper fills them from wallet API
 * models.
 */
package io.amuse.android.core.repository.ui

import java.util.Date

class WalletUIModels {
    data class TransactionHistory(
        val total: Double,
        val transactions: List<Item>,
    ) {
        /**
         * type is private, so outside code cannot read it; it still takes part in equals,
         * hashCode, toString and copy.
         */
        data class Item(
            val amount: Double,
            private val type: String?,
            val display: String,
            val date: Date,
        )
    }

    data class MonthlyStatement(
        val date: Date,
        val label: String,
        val amount: Double,
        val statements: List<Release>,
    ) {
        data class Release(
            val title: String,
            val artistName: String,
            val amount: Double,
            val coverArtUrl: String?,
            val tracks: List<Track>,
        )

        data class Track(
            val name: String,
            val amount: Double,
            val extraLabel: ExtraLabel? = null,
            val primaryArtist: String?,
        )

        enum class ExtraLabel {
            CLEAN, EXPLICIT
        }
    }
}
