/*
 * Returns the fully qualified RBTrackViewModel class name as a fixed string, which serves as that
 * view model's key.
 */
package io.amuse.android.presentation.screens.release_builder.release.track;

public final class RBTrackViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.release.track.RBTrackViewModel";
  }
}
