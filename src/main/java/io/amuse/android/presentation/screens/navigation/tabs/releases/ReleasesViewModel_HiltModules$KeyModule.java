/*
 * Supplies the fully qualified ReleasesViewModel class name as a string that serves as that view
 * model's key.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

public abstract class ReleasesViewModel_HiltModules$KeyModule
{
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel";
  }
}
