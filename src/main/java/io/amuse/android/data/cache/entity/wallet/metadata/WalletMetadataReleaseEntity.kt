package io.amuse.android.data.cache.entity.wallet.metadata

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.amuse.android.domain.model.release.ReleaseStatus
import kotlinx.datetime.Instant

/**
 * Releases are tied to a sync only by syncedAt, not by a foreign key, so deleting a sync row
 * leaves its releases in place.
 */
@Entity(tableName = "wallet_metadata_release_table")
data class WalletMetadataReleaseEntity(
    @PrimaryKey
    val id: Long,
    val syncedAt: Instant,
    // Prefixed so the cover art's own id does not clash with the release id column
    @Embedded(prefix = "coverArt_")
    val coverArt: WalletMetadataReleaseCoverArtEntity?,
    val mainPrimaryArtist: String,
    val name: String,
    val status: ReleaseStatus?,
)
