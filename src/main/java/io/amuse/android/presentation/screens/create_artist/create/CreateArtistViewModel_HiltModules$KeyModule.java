/*
 * Supplies the view model's fully qualified class name as a constant string, which serves as its
 * key.
 */
package io.amuse.android.presentation.screens.create_artist.create;

/**
 * Provides the Hilt key for @link{CreateArtistViewModel}
 */
public final class CreateArtistViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel";
  }
}
