/*
 * Declares the single method that fills in an RBStoresActivity's injected members.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.stores;

public interface RBStoresActivity_GeneratedInjector {
  void injectRBStoresActivity(RBStoresActivity rBStoresActivity);
}
