/*
 * Closed set of events for the Spotify artist flow; SpotifyArtistFetched carries the fetched
 * artist.
 */
package io.amuse.android.presentation.screens.createArtist.spotify

import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist

sealed class ArtistSpotifyEvent {
    data class SpotifyArtistFetched(val spotifyArtist: SpotifyArtist) : ArtistSpotifyEvent()
}
