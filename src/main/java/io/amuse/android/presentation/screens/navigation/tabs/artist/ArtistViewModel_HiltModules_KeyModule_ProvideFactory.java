/*
 * Passes the ArtistViewModel key through Dagger's null check. The delegate returns a literal, so
 * the check never fails.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ArtistViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArtistViewModel_HiltModules$KeyModule.provide());
  }
}
