/*
 * Turns wallet API models into UI models: transaction history, balance variants for
 * WalletBalanceView, and monthly royalty statements. Statements join each royalty release and song
 * with metadata looked up by id, and missing metadata falls back to the shared unknown text or
 * null. No other state is kept, so calls can come in any order.
 */
package io.amuse.android.core.repository.ui

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.TrackExplicitType
import io.amuse.android.core.repository.api.model.WalletMetadataModel
import io.amuse.android.core.repository.api.model.WalletModel
import io.amuse.android.misc.getResString
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView
import kotlin.math.abs

class WalletMapper {

    /**
     * Read once when the mapper is created and reused as the fallback for missing song, release
     * and artist names.
     */
    private val strUnknown = getResString(R.string.amuse_app_generic_unknown_text)

    fun toTransactionHistory(
        summary: WalletModel.Summary,
    ): WalletUIModels.TransactionHistory {
        // The total drops its sign, so a withdrawalTotal of -120.5 shows as 120.5; item amounts
        // keep their sign, and a null label becomes an empty display.
        return WalletUIModels.TransactionHistory(
            total = abs(summary.withdrawalTotal),
            transactions = summary.transactions.map { transaction ->
                WalletUIModels.TransactionHistory.Item(
                    amount = transaction.total,
                    type = transaction.transactionType,
                    display = transaction.label ?: "",
                    date = transaction.date
                )
            }
        )
    }

    fun toBalanceData(
        summary: WalletModel.Summary,
    ): WalletBalanceView.BalanceData {
        return WalletBalanceView.Balance(
            amount = summary.balance,
        )
    }

    fun toBalanceOfferData(
        summary: WalletModel.Summary,
        offer: WalletModel.Offer,
    ): WalletBalanceView.BalanceData {
        // Fee and amounts come from the offer and the balance from summary; nothing checks that
        // the two agree.
        return WalletBalanceView.OfferInfo(
            amount = offer.totalUserAmount,
            fee = offer.totalFeeAmount,
            feePercentage = offer.feePercentage,
            balance = summary.balance,
            id = offer.id

        )
    }

    fun toBalanceActiveOfferData(
        activeOffer: WalletModel.ActiveOffer,
    ): WalletBalanceView.BalanceData {
        return WalletBalanceView.RecoupInfo(
            recoupAmount = activeOffer.recoupAmount,
            total = activeOffer.total,
            percentage = activeOffer.recoupPercentage,
        )
    }

    private fun toMonthlyStatementTrack(
        metadataSongs: Map<Long, WalletMetadataModel.Song?>,
        songReleases: List<WalletModel.Release.Song>
    ): List<WalletUIModels.MonthlyStatement.Track> {
        // One track per songRelease, in order; a missing map entry and a null value both give the
        // unknown name, no label and no artist.
        return songReleases.map { songRelease ->
            val song = metadataSongs[songRelease.songId]
            WalletUIModels.MonthlyStatement.Track(
                name = song?.name ?: strUnknown,
                amount = songRelease.summary.total,
                extraLabel = when (song?.explicit) {
                    // Only EXPLICIT and CLEAN get a label; any other value, or a null song, leaves
                    // it null.
                    TrackExplicitType.EXPLICIT -> WalletUIModels.MonthlyStatement.ExtraLabel.EXPLICIT
                    TrackExplicitType.CLEAN -> WalletUIModels.MonthlyStatement.ExtraLabel.CLEAN
                    else -> null
                },
                primaryArtist = song?.primaryArtists
            )
        }
    }

    fun toMonthlyStatement(
        releases: Map<Long, WalletMetadataModel.Release>,
        monthRoyalties: WalletModel.MonthlyRoyalty
    ): WalletUIModels.MonthlyStatement {
        return WalletUIModels.MonthlyStatement(
            statements = monthRoyalties.releases.map { walletRelease ->
                val releaseMetadata = releases[walletRelease.releaseId]
                // Songs are indexed by id, the last one winning on a duplicate id; with no
                // metadata the map is empty, so every track reads as unknown.
                val tracks = toMonthlyStatementTrack(
                    metadataSongs = releaseMetadata?.songs?.associateBy { it.id } ?: emptyMap(),
                    songReleases = walletRelease.songReleases
                )

                // Missing release metadata gives the unknown title and artist and a null cover
                // URL, while the amount always comes from the royalty data.
                WalletUIModels.MonthlyStatement.Release(
                    title = releaseMetadata?.name ?: strUnknown,
                    artistName = releaseMetadata?.mainPrimaryArtist ?: strUnknown,
                    amount = walletRelease.summary.total,
                    coverArtUrl = releaseMetadata?.coverArt?.thumbnail,
                    tracks = tracks,
                )
            },
            date = monthRoyalties.startDate,
            label = monthRoyalties.label,
            amount = monthRoyalties.royaltyTotal
        )
    }

    fun toMonthlyStatements(
        releases: Map<Long, WalletMetadataModel.Release>,
        monthlyRoyalties: List<WalletModel.MonthlyRoyalty>
    ): List<WalletUIModels.MonthlyStatement> {
        // Each month is mapped separately against the same metadata map; an empty list gives an
        // empty result.
        return monthlyRoyalties.map { toMonthlyStatement(releases, it) }
    }
}
