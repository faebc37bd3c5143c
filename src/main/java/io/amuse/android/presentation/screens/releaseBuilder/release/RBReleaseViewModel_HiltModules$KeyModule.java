/*
 * Supplies the fully qualified class name of RBReleaseViewModel as a key.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release;

public abstract class RBReleaseViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel";
  }
}
