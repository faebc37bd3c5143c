/*
 * Hands the action's artistId to initSpotifyConnect and uses no other field of the action.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runInitSpotifyConnect(action: ArtistAction.InitSpotifyConnect) {
    initSpotifyConnect(action.artistId)
}
