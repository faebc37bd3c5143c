/*
 * Lists three registration outcomes: success with an artist id, already claimed, or failure
 * carrying an ApiError.
 */
package io.amuse.android.presentation.screens.create_artist

import io.amuse.android.data.network.ApiError

sealed class ArtistEvent {
    data class SpotifyArtistRegistered(val artistId: Long) : ArtistEvent()
    object SpotifyArtistAlreadyClaimedError : ArtistEvent()
    data class SpotifyArtistRegistrationFailed(val error: ApiError) : ArtistEvent()
}
