/*
 * Pairs one song's id with its wallet summary and turns it into a cache entity tied to a release.
 */
package io.amuse.android.domain.model.wallet.summary.release

import io.amuse.android.data.cache.entity.wallet.WalletReleaseSongEntity
import io.amuse.android.data.cache.entity.wallet.WalletReleaseSummaryEmbedded
import kotlinx.serialization.Serializable

@Serializable
data class WalletReleaseSong(val songId: Long, val summary: WalletReleaseSummary) {

    /**
     * The song model does not hold its release, so the caller must pass the owning release id.
     * Total and split are copied into the embedded summary.
     */
    fun toEntity(releaseId: Long): WalletReleaseSongEntity {
        return WalletReleaseSongEntity(
            songId = songId,
            releaseId = releaseId,
            WalletReleaseSummaryEmbedded(
                total = summary.total,
                split = summary.split
            )
        )
    }
}
