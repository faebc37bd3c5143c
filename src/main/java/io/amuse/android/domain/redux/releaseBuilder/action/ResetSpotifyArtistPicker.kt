package io.amuse.android.domain.redux.releaseBuilder.action

/**
 * Stateless singleton action with no payload, so every dispatch is the same instance.
 */
object ResetSpotifyArtistPicker : RBAction()
