/*
 * A Dagger Factory<String> that returns the EmailVerificationViewModel key; get() delegates to the
 * static provide().
 */
package io.amuse.android.presentation.screens.authentication.signup.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws instead of returning null if the key module yields null.
    return Preconditions.checkNotNullFromProvides(EmailVerificationViewModel_HiltModules$KeyModule.provide());
  }
}
