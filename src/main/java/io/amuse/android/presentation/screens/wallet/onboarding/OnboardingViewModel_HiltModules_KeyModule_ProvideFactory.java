/*
 * Passes the key module's class-name string through Dagger's non-null check and returns it
 * unchanged.
 */
package io.amuse.android.presentation.screens.wallet.onboarding;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingViewModel_HiltModules$KeyModule.provide());
  }
}
