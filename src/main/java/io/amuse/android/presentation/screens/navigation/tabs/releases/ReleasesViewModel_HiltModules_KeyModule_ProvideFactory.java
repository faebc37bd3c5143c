/*
 * Returns the ReleasesViewModel key string from the key module after Dagger's
 * checkNotNullFromProvides, which throws if that provide() ever yields null.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ReleasesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReleasesViewModel_HiltModules$KeyModule.provide());
  }
}
