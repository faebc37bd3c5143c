/*
 * Declares one method that receives an ArtistCreationFragment so its implementer can inject it.
 */
package io.amuse.android.presentation.screens.create_artist.create;

public interface ArtistCreationFragment_GeneratedInjector {
  void injectArtistCreationFragment(ArtistCreationFragment topLevelFragment);
}
