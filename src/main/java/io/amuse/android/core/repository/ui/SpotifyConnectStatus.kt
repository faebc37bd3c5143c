/*
 * Holds an artist's Spotify connection state for the UI, built from an ArtistModel by
 * createFromArtist, which treats a null hasSpotifyForArtists as not connected.
 */
package io.amuse.android.core.repository.ui

import io.amuse.android.core.repository.api.model.ArtistModel

data class SpotifyConnectStatus(
    val artistId: Long,
    val isSpotifyConnected: Boolean,
    val hasLiveRelease: Boolean,
    private val canConnectSpotify: Boolean
) {
    companion object {
        fun createFromArtist(artist: ArtistModel, hasLiveRelease: Boolean): SpotifyConnectStatus {
            return SpotifyConnectStatus(
                artistId = artist.id,
                isSpotifyConnected = artist.hasSpotifyForArtists ?: false,
                hasLiveRelease = hasLiveRelease,
                canConnectSpotify = artist.canConnectSpotify()
            )
        }
    }

    /**
     * Set once at construction; a status that is neither connected nor connectable is hidden.
     */
    val isStatusDisplayable = isSpotifyConnected || canConnectSpotify
}
