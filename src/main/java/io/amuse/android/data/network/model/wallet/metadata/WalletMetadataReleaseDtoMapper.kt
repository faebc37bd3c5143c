/*
 * Converts release metadata between WalletMetadataRelease and WalletMetadataReleaseDto, copying
 * the scalar fields and rebuilding each song inline rather than through a separate song mapper.
 * The two directions mirror each other field for field, so a field added on either side must be
 * added in both methods.
 */
package io.amuse.android.data.network.model.wallet.metadata

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataSong
import io.amuse.android.domain.utils.mapOrEmpty

class WalletMetadataReleaseDtoMapper :
    DomainMapper<WalletMetadataRelease, WalletMetadataReleaseDto> {
    override fun fromDomainList(modelList: List<WalletMetadataRelease>): List<WalletMetadataReleaseDto> =
        modelList.mapOrEmpty { fromDomainModel(it) }

    /**
     * Inside with(model), id, coverArt and the other bare names below refer to the domain release;
     * only the song fields use the explicit song prefix.
     */
    override fun fromDomainModel(model: WalletMetadataRelease): WalletMetadataReleaseDto = with(model) {
        WalletMetadataReleaseDto(
            id = id,
            coverArt = coverArt,
            mainPrimaryArtist = mainPrimaryArtist,
            name = name,
            songs = songs.mapOrEmpty { song ->
                WalletMetadataSongDto(
                    id = song.id,
                    name = song.name,
                    primaryArtists = song.primaryArtists,
                    explicit = song.explicit
                )
            },
            status = status
        )
    }

    override fun toDomainList(entityList: List<WalletMetadataReleaseDto>): List<WalletMetadataRelease> =
        entityList.mapOrEmpty { toDomainModel(it) }

    /**
     * Each song DTO becomes a WalletMetadataSong with the same four fields, and status is passed
     * through unchanged.
     */
    override fun toDomainModel(entity: WalletMetadataReleaseDto): WalletMetadataRelease = with(entity) {
        WalletMetadataRelease(
            id = id,
            coverArt = coverArt,
            mainPrimaryArtist = mainPrimaryArtist,
            name = name,
            songs = songs.mapOrEmpty { song ->
                WalletMetadataSong(
                    id = song.id,
                    name = song.name,
                    primaryArtists = song.primaryArtists,
                    explicit = song.explicit
                )
            },
            status = status
        )
    }
}
