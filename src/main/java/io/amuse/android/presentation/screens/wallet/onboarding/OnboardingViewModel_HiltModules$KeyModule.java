/*
 * Returns OnboardingViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.wallet.onboarding;

public abstract class OnboardingViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.onboarding.OnboardingViewModel";
  }
}
