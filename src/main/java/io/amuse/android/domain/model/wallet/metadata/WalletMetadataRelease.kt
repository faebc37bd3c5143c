/*
 * Holds a release's wallet metadata with its songs, and decides from its status whether it has
 * splits.
 */
package io.amuse.android.domain.model.wallet.metadata

import io.amuse.android.data.network.model.release.ReleaseCoverArtDto
import io.amuse.android.domain.model.release.ReleaseStatus

data class WalletMetadataRelease(
    val id: Long,
    val coverArt: ReleaseCoverArtDto?,
    val mainPrimaryArtist: String,
    val name: String,
    val songs: List<WalletMetadataSong>,
    val status: ReleaseStatus?,
) {
    /**
     * True only for DELIVERED, RELEASED or TAKEN_DOWN; any other status, and null, give false.
     */
    fun hasSplits(): Boolean = status == ReleaseStatus.DELIVERED ||
            status == ReleaseStatus.RELEASED ||
            status == ReleaseStatus.TAKEN_DOWN
}
