package io.amuse.android.data.network.model.wallet.metadata

import io.amuse.android.data.network.model.release.ReleaseCoverArtDto
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease

/**
 * The name, cover art and songs of a release that appears in the wallet's royalties.
 */
data class WalletMetadataReleaseDto(
    val id: Long,
    val coverArt: ReleaseCoverArtDto?,
    val mainPrimaryArtist: String,
    val name: String,
    val songs: List<WalletMetadataSongDto>,
    val status: ReleaseStatus?,
) {
    /**
     * coverArt is handed over as the ReleaseCoverArtDto itself, not converted, and a null status
     * or cover art is passed through as null.
     */
    fun toDomain(): WalletMetadataRelease =
        WalletMetadataRelease(
            id = id,
            coverArt = coverArt,
            mainPrimaryArtist = mainPrimaryArtist,
            name = name,
            songs = songs.map { it.toDomain() },
            status = status,
        )
}
