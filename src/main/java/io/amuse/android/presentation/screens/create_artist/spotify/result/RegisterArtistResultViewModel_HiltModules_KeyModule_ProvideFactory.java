/*
 * Exposes the RegisterArtistResultViewModel key string both statically and through get. Each path
 * passes the string through checkNotNullFromProvides, which throws if the value is null.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterArtistResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterArtistResultViewModel_HiltModules$KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
