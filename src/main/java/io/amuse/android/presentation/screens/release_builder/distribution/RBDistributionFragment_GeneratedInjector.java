/*
 * Declares one method that takes an RBDistributionFragment so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.distribution;

public interface RBDistributionFragment_GeneratedInjector {
  void injectRBDistributionFragment(RBDistributionFragment rBDistributionFragment);
}
