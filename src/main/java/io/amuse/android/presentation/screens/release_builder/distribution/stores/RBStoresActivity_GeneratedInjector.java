/*
 * Declares one method that takes an RBStoresActivity so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.stores;

public interface RBStoresActivity_GeneratedInjector {
  void injectRBStoresActivity(RBStoresActivity rBStoresActivity);
}
