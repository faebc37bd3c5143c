/*
 * Supplies the Spotify link view model's fully qualified class name as a constant string, which
 * serves as its key.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link;

/**
 * Provides the Hilt key for @link{RegisterArtistSpotifyLinkViewModel}
 */
public final class RegisterArtistSpotifyLinkViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.create_artist.spotify.link.RegisterArtistSpotifyLinkViewModel";
  }
}
