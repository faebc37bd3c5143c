/*
 * Forwards a DisconnectSpotifyProfile action to the repository, passing only its artistId.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runDisconnectSpotifyProfile(action: ArtistAction.DisconnectSpotifyProfile) {
    disconnectSpotifyProfile(action.artistId)
}
