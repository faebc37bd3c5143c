/*
 * Returns the link view model's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.link;

public abstract class RegisterArtistSpotifyLinkViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel";
  }
}
