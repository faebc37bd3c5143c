/*
 * Stores one song's royalty summary under its release and maps it to the domain WalletReleaseSong.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSong
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSummary

data class WalletReleaseSongEntity(
    var songId: Long,
    var releaseId: Long,
    var summary: WalletReleaseSummaryEmbedded,
) {
    /**
     * releaseId is left out of the result; only songId and the summary's total and split pass
     * through.
     */
    fun toDto(): WalletReleaseSong {
        return WalletReleaseSong(
            songId,
            WalletReleaseSummary(
                summary.total,
                summary.split,
            ),
        )
    }
}
