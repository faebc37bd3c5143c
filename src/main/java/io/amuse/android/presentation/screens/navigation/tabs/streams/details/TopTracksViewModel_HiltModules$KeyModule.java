package io.amuse.android.presentation.screens.navigation.tabs.streams.details;

/**
 * Provides the key under which the view model is registered.
 */
public final class TopTracksViewModel_HiltModules$KeyModule {
  /**
   * The key is the view model's fully qualified class name, so a rename or move must update this
   * string.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.streams.details.TopTracksViewModel";
  }
}
