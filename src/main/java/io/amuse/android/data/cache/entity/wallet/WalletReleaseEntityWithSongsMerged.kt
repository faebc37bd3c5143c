/*
 * Groups a cached release with its song rows and maps them to the domain WalletRelease.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.domain.model.wallet.summary.release.WalletRelease
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSummary

data class WalletReleaseEntityWithSongsMerged(
    val walletReleaseEntity: WalletReleaseEntity,
    val songReleases: List<WalletReleaseSongEntity>,
) {
    /**
     * monthlyRoyaltyStartDate is not carried over; the embedded summary's total and split are
     * copied into a new WalletReleaseSummary, and each song converts through its own toDto.
     */
    fun toDto(): WalletRelease {
        return WalletRelease(
            walletReleaseEntity.releaseId,
            WalletReleaseSummary(
                walletReleaseEntity.summary.total,
                walletReleaseEntity.summary.split,
            ),
            songReleases.map { it.toDto() },
        )
    }
}
