package io.amuse.android.presentation.screens.release_builder.contributors;

/**
 * A class to store the key for creating {@link SpotifyResultsViewModel}.
 */
public final class SpotifyResultsViewModel_HiltModules$KeyModule {
  public static String provide() {
    // Key string must equal the view model's fully qualified class name for the factory lookup to
    // find it.
    return "io.amuse.android.presentation.screens.release_builder.contributors.SpotifyResultsViewModel";
  }
}
