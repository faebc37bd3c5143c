/*
 * Exposes the release view model's name key through Dagger's provider contract, rejecting a null
 * result before returning it.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RBReleaseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  /**
   * The canonical name for this view model class.
   */
  public static String provide() {
    // Delegates to the key module and throws if it returned null.
    return Preconditions.checkNotNullFromProvides(RBReleaseViewModel_HiltModules$KeyModule.provide());
  }
}
