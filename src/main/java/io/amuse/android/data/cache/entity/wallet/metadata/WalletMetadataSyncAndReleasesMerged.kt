/*
 * Starts from a sync row, gathers every release stored with the same syncedAt instant, each with
 * its songs, and flattens them into release DTOs.
 */
package io.amuse.android.data.cache.entity.wallet.metadata

import androidx.room.Embedded
import androidx.room.Relation
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDto

data class WalletMetadataSyncAndReleasesMerged(
    @Embedded
    val syncEntity: WalletMetadataSyncEntity,
    @Relation(entity = WalletMetadataReleaseEntity::class, parentColumn = "syncedAt", entityColumn = "syncedAt")
    val releasesAndSongsMerged: List<WalletMetadataReleaseAndSongsMerged>,
) {
    /**
     * The sync row itself is dropped: two releases sharing that instant, with three songs and
     * none, give two DTOs, the second holding an empty song list.
     */
    fun toDto() =
        releasesAndSongsMerged.map {
            WalletMetadataReleaseDto(
                id = it.metadataReleaseEntity.id,
                coverArt = it.metadataReleaseEntity.coverArt?.toDto(),
                mainPrimaryArtist = it.metadataReleaseEntity.mainPrimaryArtist,
                name = it.metadataReleaseEntity.name,
                songs = it.songs.map { song -> song.toDto() },
                status = it.metadataReleaseEntity.status,
            )
        }
}
