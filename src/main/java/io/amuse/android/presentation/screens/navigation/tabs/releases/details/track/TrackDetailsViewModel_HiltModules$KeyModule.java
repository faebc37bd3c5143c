/*
 * Supplies the fully qualified TrackDetailsViewModel class name as a string that serves as that
 * view model's key.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track;

public abstract class TrackDetailsViewModel_HiltModules$KeyModule
{
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsViewModel";
  }
}
