/*
 * Declares one method through which a component injects an ArtistFragment's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist;

public interface ArtistFragment_GeneratedInjector {
  void injectArtistFragment(ArtistFragment artistFragment);
}
