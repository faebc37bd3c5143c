/*
 * Declares one method that receives a RegisterArtistSpotifyLinkFragment so its implementer can
 * inject it.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link;

public interface RegisterArtistSpotifyLinkFragment_GeneratedInjector {
  void injectRegisterArtistSpotifyLinkFragment(RegisterArtistSpotifyLinkFragment topLevelFragment);
}
