/*
 * Returns the fully qualified RBSplitsTrackViewModel class name as a fixed string used as its key.
 */
package io.amuse.android.presentation.screens.release_builder.splits;

public final class RBSplitsTrackViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.splits.RBSplitsTrackViewModel";
  }
}
