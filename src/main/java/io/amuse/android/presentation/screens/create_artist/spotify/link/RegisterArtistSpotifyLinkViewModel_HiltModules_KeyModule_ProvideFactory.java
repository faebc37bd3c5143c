/*
 * Exposes the RegisterArtistSpotifyLinkViewModel key string both statically and through get. Each
 * path passes the string through checkNotNullFromProvides, which throws if the value is null.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterArtistSpotifyLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterArtistSpotifyLinkViewModel_HiltModules$KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
