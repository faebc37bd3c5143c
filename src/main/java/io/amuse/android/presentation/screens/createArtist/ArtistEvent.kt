/*
 * Closed set of artist outcomes: the Spotify artist was already claimed, registration failed with
 * an API error, or registration succeeded with an id.
 */
package io.amuse.android.presentation.screens.createArtist

import io.amuse.android.data.network.ApiError

sealed class ArtistEvent {
    object SpotifyArtistAlreadyClaimedError : ArtistEvent()

    data class SpotifyArtistRegistrationFailed(val error: ApiError) : ArtistEvent()

    data class SpotifyArtistRegistered(val artistId: Long) : ArtistEvent()
}
