/*
 * Returns the fully qualified RBReleaseViewModel class name as a fixed string used as its key.
 */
package io.amuse.android.presentation.screens.release_builder.release;

public final class RBReleaseViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.release.RBReleaseViewModel";
  }
}
