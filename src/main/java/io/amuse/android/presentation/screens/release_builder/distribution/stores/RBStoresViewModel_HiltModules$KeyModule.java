/*
 * Returns the fully qualified RBStoresViewModel class name as a fixed string, which serves as that
 * view model's key.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.stores;

public final class RBStoresViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.distribution.stores.RBStoresViewModel";
  }
}
