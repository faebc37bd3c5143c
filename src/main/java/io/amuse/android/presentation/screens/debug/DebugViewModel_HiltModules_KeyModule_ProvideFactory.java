/*
 * Gives the debug view model's key through a static provide method. The key goes through Dagger's
 * non-null check, which the literal always passes.
 */
package io.amuse.android.presentation.screens.debug;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DebugViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DebugViewModel_HiltModules$KeyModule.provide());
  }
}
