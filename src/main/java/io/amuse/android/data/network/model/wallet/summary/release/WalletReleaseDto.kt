/*
 * Pairs a release id with its wallet summary and its per-song entries.
 */
package io.amuse.android.data.network.model.wallet.summary.release

import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSong
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSummary

/**
 * The summary and songs hold domain types directly, not the Dto classes in this package.
 */
data class WalletReleaseDto(
    val releaseId: Long,
    val summary: WalletReleaseSummary,
    val songReleases: List<WalletReleaseSong>
)
