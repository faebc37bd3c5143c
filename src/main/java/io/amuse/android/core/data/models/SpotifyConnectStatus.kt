/*
 * Builds a Spotify connect status from either a network artist or a domain artist, with the
 * live-release flag passed through unchanged.
 */
package io.amuse.android.core.data.models

import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.domain.model.artist.Artist

data class SpotifyConnectStatus(
    private val artistId: Long,
    val isSpotifyConnected: Boolean,
    private val hasLiveRelease: Boolean,
    val canConnectSpotify: Boolean,
) {

    /**
     * Set once at construction. For example, not connected but able to connect gives true.
     */
    private val isStatusDisplayable = isSpotifyConnected || canConnectSpotify

    companion object {
        /**
         * A null hasSpotifyForArtists counts as not connected.
         */
        fun createFromArtist(artist: ArtistDto, hasLiveRelease: Boolean) = SpotifyConnectStatus(
            artist.id,
            artist.hasSpotifyForArtists ?: false,
            hasLiveRelease,
            artist.canConnectSpotify(),
        )

        fun createFromArtist(artist: Artist, hasLiveRelease: Boolean) = SpotifyConnectStatus(
            artist.id,
            artist.hasSpotifyForArtists ?: false,
            hasLiveRelease,
            artist.canConnectSpotify(),
        )
    }
}
