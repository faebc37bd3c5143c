/*
 * Maps a wallet's transaction summary between WalletSummary and WalletSummaryDto. The four
 * top-level scalars are copied, each transaction is rebuilt with its six fields, and each monthly
 * royalty is rebuilt with its nested releases and their songs. The monthly release tree uses the
 * same WalletRelease, WalletReleaseSong and WalletReleaseSummary types on both sides, so both
 * directions create new instances holding the same values rather than changing types. The
 * domain-to-DTO path builds that tree inline, while the DTO-to-domain path delegates it to
 * getRoyalties.
 */
package io.amuse.android.data.network.model.wallet.summary

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.model.wallet.summary.WalletSummary
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.domain.model.wallet.summary.release.WalletRelease
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSong
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSummary

class WalletSummaryDtoMapper : DomainMapper<WalletSummary, WalletSummaryDto> {
    /**
     * Lists are mapped with plain map, so each output keeps the input's order and length, and an
     * empty royaltiesMonthly or transactions list gives an empty list.
     */
    override fun fromDomainModel(model: WalletSummary): WalletSummaryDto = with(model) {
        // The nesting runs month, then release with its own total and split, then per-song total
        // and split. Each level's summary is copied, not recomputed from its songs.
        WalletSummaryDto(
            userId = userId,
            balance = balance,
            royaltyTotal = royaltyTotal,
            withdrawalTotal = withdrawalTotal,
            royaltiesMonthly = royaltiesMonthly.map { monthlyRoyalty ->
                WalletMonthlyRoyaltyDto(
                    startDate = monthlyRoyalty.startDate,
                    label = monthlyRoyalty.label,
                    royaltyTotal = monthlyRoyalty.royaltyTotal,
                    releases = monthlyRoyalty.releases.map { wallet ->
                        WalletRelease(
                            releaseId = wallet.releaseId,
                            summary = WalletReleaseSummary(
                                total = wallet.summary.total,
                                split = wallet.summary.split
                            ),
                            songReleases = wallet.songReleases.map { song ->
                                WalletReleaseSong(
                                    songId = song.songId,
                                    summary = WalletReleaseSummary(
                                        total = song.summary.total,
                                        split = song.summary.split
                                    )
                                )
                            }
                        )
                    }
                )
            },
            transactions = transactions.map { transaction ->
                WalletTransactionDto(
                    date = transaction.date,
                    transactionType = transaction.transactionType,
                    transactionSourceType = transaction.transactionSourceType,
                    method = transaction.method,
                    label = transaction.label,
                    total = transaction.total
                )
            }
        )
    }

    /**
     * Transactions are copied field by field into WalletTransaction with no filtering or sorting,
     * so the DTO's order is kept.
     */
    override fun toDomainModel(entity: WalletSummaryDto): WalletSummary = with(entity) {
        WalletSummary(
            userId = userId,
            balance = balance,
            royaltyTotal = royaltyTotal,
            withdrawalTotal = withdrawalTotal,
            royaltiesMonthly = royaltiesMonthly.map {
                // Each month is converted on its own, giving one WalletMonthlyRoyalty per DTO
                // entry in the same order.
                getRoyalties(it)
            },
            transactions = transactions.map { transaction ->
                WalletTransaction(
                    date = transaction.date,
                    transactionType = transaction.transactionType,
                    transactionSourceType = transaction.transactionSourceType,
                    method = transaction.method,
                    label = transaction.label,
                    total = transaction.total
                )
            }
        )
    }

    /**
     * Converts one monthly DTO. The release nesting here must stay in step with the inline copy in
     * fromDomainModel, since the two are separate code paths over the same structure.
     */
    private fun getRoyalties(monthlyRoyalty: WalletMonthlyRoyaltyDto): WalletMonthlyRoyalty {
        return WalletMonthlyRoyalty(
            startDate = monthlyRoyalty.startDate,
            label = monthlyRoyalty.label,
            royaltyTotal = monthlyRoyalty.royaltyTotal,
            releases = monthlyRoyalty.releases.map { wallet ->
                WalletRelease(
                    releaseId = wallet.releaseId,
                    summary = WalletReleaseSummary(
                        total = wallet.summary.total,
                        split = wallet.summary.split
                    ),
                    songReleases = wallet.songReleases.map { song ->
                        WalletReleaseSong(
                            songId = song.songId,
                            summary = WalletReleaseSummary(
                                total = song.summary.total,
                                split = song.summary.split
                            )
                        )
                    }
                )
            }
        )
    }
}
