/*
 * Declares one method that receives a RegisterArtistResultFragment so its implementer can inject
 * it.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.result;

public interface RegisterArtistResultFragment_GeneratedInjector {
  void injectRegisterArtistResultFragment(RegisterArtistResultFragment topLevelFragment);
}
