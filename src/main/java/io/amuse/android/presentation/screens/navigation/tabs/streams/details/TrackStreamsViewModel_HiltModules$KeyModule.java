package io.amuse.android.presentation.screens.navigation.tabs.streams.details;

/**
 * Provides the key under which the view model is registered.
 */
public final class TrackStreamsViewModel_HiltModules$KeyModule {
  /**
   * The key is the view model's fully qualified class name, so renaming or moving the class must
   * update this string.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.streams.details.TrackStreamsViewModel";
  }
}
