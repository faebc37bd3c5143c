package io.amuse.android.presentation.screens.release_builder;

/**
 * A class to store the key for creating {@link RBActivityViewModel}.
 */
public final class RBActivityViewModel_HiltModules$KeyModule {
  /**
   * The returned name is the key under which the view model's factory is registered, so it must
   * match the view model's fully qualified class name.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.RBActivityViewModel";
  }
}
