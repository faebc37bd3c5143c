/*
 * Supplies the fully qualified TakedownReasonViewModel class name as a string that serves as that
 * view model's key.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown;

public abstract class TakedownReasonViewModel_HiltModules$KeyModule
{
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel";
  }
}
