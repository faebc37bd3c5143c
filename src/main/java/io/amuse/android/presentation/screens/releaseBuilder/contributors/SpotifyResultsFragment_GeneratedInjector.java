/*
 * Declares one method that takes a SpotifyResultsFragment for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public interface SpotifyResultsFragment_GeneratedInjector {
    void injectSpotifyResultsFragment(SpotifyResultsFragment spotifyResultsFragment);
}
