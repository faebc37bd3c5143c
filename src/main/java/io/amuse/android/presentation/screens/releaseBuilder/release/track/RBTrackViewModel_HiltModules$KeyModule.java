/*
 * Returns RBTrackViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release.track;

public abstract class RBTrackViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackViewModel";
  }
}
