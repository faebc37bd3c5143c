/*
 * Returns RBSplitsTrackViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits;

public abstract class RBSplitsTrackViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel";
  }
}
