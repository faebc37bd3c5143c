/*
 * Returns a fixed string equal to UpgradeViewModel's fully qualified name, which goes stale if
 * that class moves.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade;

public abstract class UpgradeViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeViewModel";
  }
}
