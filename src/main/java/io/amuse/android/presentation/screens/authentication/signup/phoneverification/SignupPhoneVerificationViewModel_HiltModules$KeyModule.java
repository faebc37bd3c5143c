/*
 * Returns the signup phone verification view model's fully qualified class name as a fixed string
 * key.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification;

public abstract class SignupPhoneVerificationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.signup.phoneverification.SignupPhoneVerificationViewModel";
  }
}
