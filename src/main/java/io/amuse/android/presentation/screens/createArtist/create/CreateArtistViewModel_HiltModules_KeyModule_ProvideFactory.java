/*
 * Exposes the CreateArtistViewModel key string through a static provide call, passing it through
 * Dagger's not-null check.
 */
package io.amuse.android.presentation.screens.createArtist.create;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CreateArtistViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    // Dagger's check throws when the provided value is null, but the key is a literal.
    return Preconditions.checkNotNullFromProvides(CreateArtistViewModel_HiltModules$KeyModule.provide());
  }
}
