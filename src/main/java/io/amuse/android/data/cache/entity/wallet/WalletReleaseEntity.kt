/*
 * Ties a release's royalty summary to a month, identified by that month's start instant.
 */
package io.amuse.android.data.cache.entity.wallet

import kotlinx.datetime.Instant

data class WalletReleaseEntity(
    val releaseId: Long,
    val monthlyRoyaltyStartDate: Instant,
    val summary: WalletReleaseSummaryEmbedded,
)
