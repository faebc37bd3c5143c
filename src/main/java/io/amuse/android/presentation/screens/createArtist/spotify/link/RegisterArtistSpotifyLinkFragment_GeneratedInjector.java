/*
 * Declares the one method the Hilt component calls to fill the link fragment's injected fields.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.link;

public interface RegisterArtistSpotifyLinkFragment_GeneratedInjector {
  void injectRegisterArtistSpotifyLinkFragment(
      RegisterArtistSpotifyLinkFragment registerArtistSpotifyLinkFragment);
}
