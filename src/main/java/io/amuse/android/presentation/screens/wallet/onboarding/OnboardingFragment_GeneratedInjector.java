/*
 * Declares one method that injects dependencies into a given OnboardingFragment instance.
 */
package io.amuse.android.presentation.screens.wallet.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
