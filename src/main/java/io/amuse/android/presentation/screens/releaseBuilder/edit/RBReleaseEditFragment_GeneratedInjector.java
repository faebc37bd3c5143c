/*
 * Declares the single method that fills in an RBReleaseEditFragment's injected members.
 */
package io.amuse.android.presentation.screens.releaseBuilder.edit;

public interface RBReleaseEditFragment_GeneratedInjector {
  void injectRBReleaseEditFragment(RBReleaseEditFragment rBReleaseEditFragment);
}
