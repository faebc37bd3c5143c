/*
 * Returns the TakedownReasonViewModel key string from the key module after Dagger's
 * checkNotNullFromProvides, which throws if that provide() ever yields null, so callers receive a
 * non-null key.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class TakedownReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TakedownReasonViewModel_HiltModules$KeyModule.provide());
  }
}
