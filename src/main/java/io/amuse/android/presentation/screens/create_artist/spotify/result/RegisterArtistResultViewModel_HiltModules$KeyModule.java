/*
 * Supplies the result view model's fully qualified class name as a constant string, which serves
 * as its key.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.result;

/**
 * Provides the Hilt key for @link{RegisterArtistResultViewModel}
 */
public final class RegisterArtistResultViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.create_artist.spotify.result.RegisterArtistResultViewModel";
  }
}
