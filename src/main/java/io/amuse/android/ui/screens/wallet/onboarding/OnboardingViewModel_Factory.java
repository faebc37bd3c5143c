/*
 * Supplies OnboardingViewModel, which needs no dependencies; create always hands back the one
 * static factory, and get builds a new view model on each call.
 */
package io.amuse.android.ui.screens.wallet.onboarding;

import dagger.internal.Factory;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private static final OnboardingViewModel_Factory INSTANCE = new OnboardingViewModel_Factory();

  @Override
  public OnboardingViewModel get() {
    return new OnboardingViewModel();
  }

  public static OnboardingViewModel_Factory create() {
    return INSTANCE;
  }
}
