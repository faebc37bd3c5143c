/*
 * Returns the view model key string from KeyModule, passing it through a not-null check that fails
 * on null.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RBActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RBActivityViewModel_HiltModules$KeyModule.provide());
  }
}
