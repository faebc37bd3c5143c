/*
 * Gives the result view model's key through a static provide method. Dagger's non-null check wraps
 * the call, and it always passes because the key is a literal.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.result;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RegisterArtistResultViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterArtistResultViewModel_HiltModules$KeyModule.provide());
  }
}
