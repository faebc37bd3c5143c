package io.amuse.android.presentation.screens.release_builder.contributors;

/**
 * A class to store the key for creating {@link RBContributorViewModel}.
 */
public final class RBContributorViewModel_HiltModules$KeyModule {
  /**
   * Key string must equal the view model's fully qualified class name for the factory lookup to
   * find it.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.contributors.RBContributorViewModel";
  }
}
