/*
 * A Dagger Factory<String> that returns the LoginPhoneVerificationViewModel key; get() and the
 * static provide() give the same string.
 */
package io.amuse.android.presentation.screens.authentication.login.phoneverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws instead of returning null if the key module yields null.
    return Preconditions.checkNotNullFromProvides(LoginPhoneVerificationViewModel_HiltModules$KeyModule.provide());
  }
}
