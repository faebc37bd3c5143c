/*
 * Declares one method that receives a CreateArtistFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.create_artist.create;

public interface CreateArtistFragment_GeneratedInjector {
  void injectCreateArtistFragment(CreateArtistFragment createArtistFragment);
}
