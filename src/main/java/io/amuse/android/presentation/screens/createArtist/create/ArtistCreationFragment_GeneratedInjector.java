/*
 * Declares the hook that lets the generated component inject an ArtistCreationFragment.
 */
package io.amuse.android.presentation.screens.createArtist.create;

public interface ArtistCreationFragment_GeneratedInjector {
  void injectArtistCreationFragment(ArtistCreationFragment artistCreationFragment);
}
