/*
 * Static factory that returns the key module's view model name string after passing it through
 * Dagger's null check for provided values.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class SignupPhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignupPhoneVerificationViewModel_HiltModules$KeyModule.provide());
  }
}
