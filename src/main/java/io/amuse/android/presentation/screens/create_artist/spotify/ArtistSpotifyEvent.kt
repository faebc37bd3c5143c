/*
 * Events a Spotify artist screen's view model emits to its fragment; here, a fetched artist.
 */
package io.amuse.android.presentation.screens.create_artist.spotify

import io.amuse.android.domain.model.spotify_artist.SpotifyArtist

sealed class ArtistSpotifyEvent {
    data class SpotifyArtistFetched(val spotifyArtist: SpotifyArtist) : ArtistSpotifyEvent()
}
