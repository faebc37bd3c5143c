/*
 * Declares the one method the Hilt component calls to fill the result fragment's injected fields.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.result;

public interface RegisterArtistResultFragment_GeneratedInjector {
  void injectRegisterArtistResultFragment(RegisterArtistResultFragment registerArtistResultFragment);
}
