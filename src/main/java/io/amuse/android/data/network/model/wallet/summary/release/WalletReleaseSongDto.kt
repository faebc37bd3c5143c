/*
 * Pairs a song id with a domain summary rather than the summary Dto.
 */
package io.amuse.android.data.network.model.wallet.summary.release

import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSummary

data class WalletReleaseSongDto(
    val songId: Long,
    val summary: WalletReleaseSummary,
)
