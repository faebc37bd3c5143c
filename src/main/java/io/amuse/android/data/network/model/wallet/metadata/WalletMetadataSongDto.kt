/*
 * A song of a wallet release, copied unchanged into the domain model or into a cache row tied to
 * its release.
 */
package io.amuse.android.data.network.model.wallet.metadata

import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSongEntity
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataSong

/**
 * One song of a wallet release; primary artists come as one string.
 */
data class WalletMetadataSongDto(
    val id: Long,
    val name: String,
    val primaryArtists: String,
    val explicit: TrackExplicitType,
) {
    fun toDomain(): WalletMetadataSong =
        WalletMetadataSong(
            id = id,
            name = name,
            primaryArtists = primaryArtists,
            explicit = explicit,
        )

    /**
     * The song carries no release id of its own, so the caller supplies it. WalletDto.toEntity
     * passes the owning release's releaseId, which links each song row to its release.
     */
    fun toEntity(releaseId: Long): WalletMetadataSongEntity =
        WalletMetadataSongEntity(
            releaseId = releaseId,
            id = id,
            name = name,
            primaryArtists = primaryArtists,
            explicit = explicit,
        )
}
