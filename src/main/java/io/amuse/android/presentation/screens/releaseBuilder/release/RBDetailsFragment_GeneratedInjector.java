/*
 * Declares the single method that fills in an RBDetailsFragment's injected members.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release;

public interface RBDetailsFragment_GeneratedInjector {
  void injectRBDetailsFragment(RBDetailsFragment rBDetailsFragment);
}
