/*
 * Returns a constant string holding the fully qualified class name of SpotifyResultsViewModel in
 * this package.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public abstract class SpotifyResultsViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "io.amuse.android.presentation.screens.releaseBuilder.contributors.SpotifyResultsViewModel";
    }
}
