/*
 * Supplies the fully qualified NavigationViewModel class name as a constant string key.
 */
package io.amuse.android.presentation.screens.navigation;

public abstract class NavigationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.NavigationViewModel";
  }
}
