/*
 * Declares one method that takes an RBTrackFragment so an implementer can inject its dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.release.track;

public interface RBTrackFragment_GeneratedInjector {
  void injectRBTrackFragment(RBTrackFragment rBTrackFragment);
}
