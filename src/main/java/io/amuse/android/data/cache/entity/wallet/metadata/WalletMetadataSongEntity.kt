/*
 * Song rows cached for wallet metadata, each tied to one release through releaseId; toDto turns a
 * row back into the network song model.
 */
package io.amuse.android.data.cache.entity.wallet.metadata

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataSongDto
import io.amuse.android.domain.model.track.TrackExplicitType

/**
 * Deleting a release row also deletes its songs through the cascade, and the releaseId index
 * serves both that foreign key and the release-to-songs lookup.
 */
@Entity(
    tableName = "wallet_metadata_song_table",
    foreignKeys = [
        ForeignKey(
            entity = WalletMetadataReleaseEntity::class,
            parentColumns = ["id"],
            childColumns = ["releaseId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [
        Index(value = ["releaseId"]),
    ],
)
data class WalletMetadataSongEntity(
    val releaseId: Long,
    @PrimaryKey
    val id: Long,
    val name: String,
    val primaryArtists: String,
    val explicit: TrackExplicitType,
) {
    fun toDto() =
        WalletMetadataSongDto(
            id = id,
            name = name,
            primaryArtists = primaryArtists,
            explicit = explicit,
        )
}
