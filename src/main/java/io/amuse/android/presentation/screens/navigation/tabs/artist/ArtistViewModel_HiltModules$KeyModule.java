/*
 * Supplies the fully qualified ArtistViewModel class name as a constant string key.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist;

public abstract class ArtistViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel";
  }
}
