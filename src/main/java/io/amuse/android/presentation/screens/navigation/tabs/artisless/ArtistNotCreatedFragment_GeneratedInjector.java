/*
 * Declares one method through which a component injects an ArtistNotCreatedFragment's
 * dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artisless;

public interface ArtistNotCreatedFragment_GeneratedInjector {
  void injectArtistNotCreatedFragment(ArtistNotCreatedFragment artistNotCreatedFragment);
}
