/*
 * Returns the ReleaseDetailsViewModel key string from the key module after Dagger's
 * checkNotNullFromProvides, which throws if that provide() ever yields null.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ReleaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReleaseDetailsViewModel_HiltModules$KeyModule.provide());
  }
}
