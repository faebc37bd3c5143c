/*
 * Supplies the fully qualified ReleaseDetailsViewModel class name as a string that serves as that
 * view model's key.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details;

public abstract class ReleaseDetailsViewModel_HiltModules$KeyModule
{
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel";
  }
}
