/*
 * A Dagger Factory<String> that returns the SignupDetailsViewModel key; get() delegates to the
 * static provide().
 */
package io.amuse.android.presentation.screens.authentication.signup.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws instead of returning null if the key module yields null.
    return Preconditions.checkNotNullFromProvides(SignupDetailsViewModel_HiltModules$KeyModule.provide());
  }
}
