/*
 * Returns the result view model's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.result;

public abstract class RegisterArtistResultViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel";
  }
}
