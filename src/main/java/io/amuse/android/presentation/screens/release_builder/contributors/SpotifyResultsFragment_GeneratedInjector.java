/*
 * Hilt entry point through which the framework injects a SpotifyResultsFragment's fields.
 */
package io.amuse.android.presentation.screens.release_builder.contributors;

public interface SpotifyResultsFragment_GeneratedInjector {
  void injectSpotifyResultsFragment(SpotifyResultsFragment spotifyResultsFragment);
}
