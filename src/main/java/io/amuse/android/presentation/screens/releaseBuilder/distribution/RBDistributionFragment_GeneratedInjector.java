/*
 * Declares the single method that fills in an RBDistributionFragment's injected members.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution;

public interface RBDistributionFragment_GeneratedInjector {
  void injectRBDistributionFragment(RBDistributionFragment rBDistributionFragment);
}
