/*
 * Nests two data holders: a release carries its song list and an optional cover art.
 */
package io.amuse.android.core.repository.api.model

class WalletMetadataModel {
    data class Release(
        val id: Long,
        val coverArt: CoverArtModel?,
        val mainPrimaryArtist: String,
        val name: String,
        val songs: List<Song>,
    )

    /**
     * Each song carries its own explicit-content type.
     */
    data class Song(
        val id: Long,
        val name: String,
        val primaryArtists: String,
        val explicit: TrackExplicitType,
    )
}
