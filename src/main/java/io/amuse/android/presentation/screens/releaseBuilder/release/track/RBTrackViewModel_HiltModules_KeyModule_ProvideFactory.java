/*
 * Passes the key module's class-name string through Dagger's non-null check, which throws only on
 * null, and returns it unchanged.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release.track;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RBTrackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RBTrackViewModel_HiltModules$KeyModule.provide());
  }
}
