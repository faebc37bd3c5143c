/*
 * Declares one method that receives a BaseRegisterArtistResultFragment so its implementer can
 * inject fields into it.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.result;

public interface BaseRegisterArtistResultFragment_GeneratedInjector {
  void injectBaseRegisterArtistResultFragment(
      BaseRegisterArtistResultFragment baseRegisterArtistResultFragment);
}
