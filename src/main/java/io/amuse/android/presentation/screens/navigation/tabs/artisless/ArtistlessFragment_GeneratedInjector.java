/*
 * Declares one method that receives an ArtistlessFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artisless;

public interface ArtistlessFragment_GeneratedInjector {
  void injectArtistlessFragment(ArtistlessFragment artistlessFragment);
}
