/*
 * Embeds one release row and has Room load every song row whose releaseId matches the release id.
 */
package io.amuse.android.data.cache.entity.wallet.metadata

import androidx.room.Embedded
import androidx.room.Relation

data class WalletMetadataReleaseAndSongsMerged(
    @Embedded
    val metadataReleaseEntity: WalletMetadataReleaseEntity,
    @Relation(parentColumn = "id", entityColumn = "releaseId")
    val songs: List<WalletMetadataSongEntity>,
)
