/*
 * Supplies the fully qualified class name of RBStoresViewModel as a string key.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.stores;

public abstract class RBStoresViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.releaseBuilder.distribution.stores.RBStoresViewModel";
  }
}
