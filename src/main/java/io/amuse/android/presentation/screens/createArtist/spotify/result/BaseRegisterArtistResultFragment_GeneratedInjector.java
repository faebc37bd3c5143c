/*
 * Declares the one method the Hilt component calls to fill the base result fragment's injected
 * fields.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.result;

public interface BaseRegisterArtistResultFragment_GeneratedInjector {
  void injectBaseRegisterArtistResultFragment(BaseRegisterArtistResultFragment baseRegisterArtistResultFragment);
}
