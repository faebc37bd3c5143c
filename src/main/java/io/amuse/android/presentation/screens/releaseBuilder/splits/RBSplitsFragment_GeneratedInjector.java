/*
 * Declares one method that injects dependencies into a given RBSplitsFragment instance.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits;

public interface RBSplitsFragment_GeneratedInjector {
  void injectRBSplitsFragment(RBSplitsFragment rBSplitsFragment);
}
