/*
 * Holds one release's wallet totals and its per-song entries, and maps the release-level part to a
 * cache entity. The song list is not carried into the entity built here.
 */
package io.amuse.android.domain.model.wallet.summary.release

import io.amuse.android.data.cache.entity.wallet.WalletReleaseEntity
import io.amuse.android.data.cache.entity.wallet.WalletReleaseSummaryEmbedded
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class WalletRelease(
    val releaseId: Long,
    val summary: WalletReleaseSummary,
    val songReleases: List<WalletReleaseSong>
) {

    /**
     * The model stores no date, so the caller supplies the royalty month start. The entity then
     * carries that date alongside the release id and a copied total and split.
     */
    fun toEntity(monthlyRoyaltyStartDate: Instant): WalletReleaseEntity {
        return WalletReleaseEntity(
            releaseId = releaseId,
            monthlyRoyaltyStartDate = monthlyRoyaltyStartDate,
            WalletReleaseSummaryEmbedded(
                total = summary.total,
                split = summary.split
            )
        )
    }
}
