/*
 * Declares one method that takes an RBSplitsFragment so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.splits;

public interface RBSplitsFragment_GeneratedInjector {
  void injectRBSplitsFragment(RBSplitsFragment rBSplitsFragment);
}
