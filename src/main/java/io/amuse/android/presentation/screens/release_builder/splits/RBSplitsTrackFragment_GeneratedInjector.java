/*
 * Declares one method that takes an RBSplitsTrackFragment so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.splits;

public interface RBSplitsTrackFragment_GeneratedInjector {
  void injectRBSplitsTrackFragment(RBSplitsTrackFragment rBSplitsTrackFragment);
}
