/*
 * Static factory that returns the key module's view model name string after passing it through
 * Dagger's null check.
 */
package io.amuse.android.presentation.screens.account.phone;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneVerificationViewModel_HiltModules$KeyModule.provide());
  }
}
