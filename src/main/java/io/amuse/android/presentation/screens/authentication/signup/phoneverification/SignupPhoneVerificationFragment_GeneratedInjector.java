/*
 * Declares the one method that injects dependencies into a SignupPhoneVerificationFragment
 * instance.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification;

public interface SignupPhoneVerificationFragment_GeneratedInjector {
  void injectSignupPhoneVerificationFragment(
      SignupPhoneVerificationFragment signupPhoneVerificationFragment);
}
