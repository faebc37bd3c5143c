/*
 * Turns wallet summaries into display models for the transaction history and the monthly
 * statements. toMonthlyStatements calls toMonthlyStatement once per month. That call looks up each
 * release's metadata by release id, then matches each song's royalties to that release's song
 * metadata by song id. When metadata is missing, text fields fall back to a shared not-available
 * label and optional fields stay null, so no month, release or song is dropped.
 */
package io.amuse.android.domain.model.wallet.monthly_statement

import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataSong
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.model.wallet.summary.WalletSummary
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSong
import io.amuse.android.domain.model.wallet.transaction_history.WalletTransactionHistory
import io.amuse.android.domain.model.wallet.transaction_history.WalletTransactionHistoryItem
import io.amuse.android.util.getResString
import java.util.Date
import kotlin.math.absoluteValue

class WalletMonthlyStatementMapper {

    /**
     * Set once when the mapper is built, so every fallback from this instance uses the same
     * string.
     */
    private val strUnknown = R.string.core_lbl_not_available_in_parenthesis.getResString()

    fun toTransactionHistory(summary: WalletSummary): WalletTransactionHistory {
        // Local extension that converts the instant to epoch milliseconds for java.util.Date and
        // turns a null label into an empty string.
        fun WalletTransaction.toTransactionHistoryItem() = WalletTransactionHistoryItem(
            amount = total,
            type = transactionType,
            date = Date(date.toEpochMilliseconds()),
            display = label.orEmpty(),
        )

        return WalletTransactionHistory(
            total = summary.withdrawalTotal.absoluteValue,
            transactions = summary.transactions.map {
                it.toTransactionHistoryItem()
            },
        )
    }

    private fun List<WalletReleaseSong>.toMonthlyStatementTrack(
        trackMetadata: Map<Long, WalletMetadataSong>,
    ): List<WalletMonthlyStatementTrack> = this.map { walletSongSummary ->
        val songMetadata = trackMetadata[walletSongSummary.songId]
        // Only EXPLICIT and CLEAN get a label; missing metadata or any other value leaves it null.
        val explicit = when (songMetadata?.explicit) {
            TrackExplicitType.EXPLICIT -> WalletMonthlyStatementTrackExtraLabel.EXPLICIT
            TrackExplicitType.CLEAN -> WalletMonthlyStatementTrackExtraLabel.CLEAN
            else -> null
        }

        // The arguments are positional, so they rely on the constructor order: name, amount,
        // extraLabel, primaryArtist.
        WalletMonthlyStatementTrack(
            songMetadata?.name ?: strUnknown,
            walletSongSummary.summary.total,
            explicit,
            songMetadata?.primaryArtists,
        )
    }

    fun toMonthlyStatement(
        releases: Map<Long, WalletMetadataRelease>,
        monthRoyalties: WalletMonthlyRoyalty,
    ): WalletMonthlyStatement = WalletMonthlyStatement(
        date = Date(monthRoyalties.startDate.toEpochMilliseconds()),
        label = monthRoyalties.label,
        amount = monthRoyalties.royaltyTotal,
        statements = monthRoyalties.releases.map {
            val walletMetadataRelease = releases[it.releaseId]
            // If two songs share an id, associateBy keeps the last one. An unknown release gives
            // an empty map, so every track gets the fallback name.
            val trackMetadata = walletMetadataRelease?.songs?.associateBy { song -> song.id } ?: emptyMap()

            WalletMonthlyStatementRelease(
                title = walletMetadataRelease?.name ?: strUnknown,
                artistName = walletMetadataRelease?.mainPrimaryArtist ?: strUnknown,
                amount =  it.summary.total,
                coverArtUrl = walletMetadataRelease?.coverArt?.thumbnail,
                tracks = it.songReleases.toMonthlyStatementTrack(trackMetadata)
            )
        },
    )

    /**
     * Keeps the input order, with one statement per month, and every month uses the same release
     * lookup.
     */
    fun toMonthlyStatements(
        releases: Map<Long, WalletMetadataRelease>,
        monthlyRoyalties: List<WalletMonthlyRoyalty>,
    ): List<WalletMonthlyStatement> = monthlyRoyalties.map {
        toMonthlyStatement(releases, it)
    }

}
