/*
 * Declares one method that takes an RBReleaseEditFragment so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.edit;

public interface RBReleaseEditFragment_GeneratedInjector {
  void injectRBReleaseEditFragment(RBReleaseEditFragment rBReleaseEditFragment);
}
