/*
 * Gives the link view model's key through a static provide method. Dagger's non-null check wraps
 * the call, and it always passes because the key is a string literal.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.link;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RegisterArtistSpotifyLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterArtistSpotifyLinkViewModel_HiltModules$KeyModule.provide());
  }
}
