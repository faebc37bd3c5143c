/*
 * A Dagger Factory<String> that returns the SignupIntroViewModel key; get() delegates to the
 * static provide().
 */
package io.amuse.android.presentation.screens.authentication.signup.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws instead of returning null if the key module yields null.
    return Preconditions.checkNotNullFromProvides(SignupIntroViewModel_HiltModules$KeyModule.provide());
  }
}
