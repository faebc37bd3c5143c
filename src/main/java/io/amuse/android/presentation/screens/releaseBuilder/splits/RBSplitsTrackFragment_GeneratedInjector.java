/*
 * Declares one method that injects dependencies into a given RBSplitsTrackFragment instance.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits;

public interface RBSplitsTrackFragment_GeneratedInjector {
  void injectRBSplitsTrackFragment(RBSplitsTrackFragment rBSplitsTrackFragment);
}
