/*
 * Declares one method that injects dependencies into a given RBTrackFragment instance.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release.track;

public interface RBTrackFragment_GeneratedInjector {
  void injectRBTrackFragment(RBTrackFragment rBTrackFragment);
}
